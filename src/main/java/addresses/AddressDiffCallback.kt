/*
 * Tells DiffUtil that two addresses match only when they are equal, so the identity and content
 * checks give the same answer.
 */
package addresses

import androidx.recyclerview.widget.DiffUtil

import com.gartebex.models.ui.Address

import java.util.ArrayList

class AddressDiffCallback(
    val oldList: ArrayList<Address>,
    val newList: ArrayList<Address>,
) : DiffUtil.Callback() {

    /**
     * An address that is edited is no longer equal to its old value, so DiffUtil reports it as a
     * removal plus an insertion rather than as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]


    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
