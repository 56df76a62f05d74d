package com.gartebex.ui.navigation

import com.gartebex.models.ui.ClientAddress

/** The address details of a created order's address. */
fun AddressDetailsEditScreen(clientAddressId: Long) = AddressDetailsEditScreen(createdOrderId = clientAddressId)

/** The address details of a proposed address. */
fun AddressDetailsEditScreen(propositionClientAddress: ClientAddress) =
    AddressDetailsEditScreen(clientAddressForEdit = propositionClientAddress)
