/*
 * Checked exception that carries only a message, with no cause attached.
 */
package appset;

public final class AppSetApiException extends Exception
{
    public AppSetApiException(String message)
    {
        super(message);
    }
}
