// Stand-in for the org.fhcrc.cpas library, which can't be had.
package org.fhcrc.cpas.tools;

public class ApplicationContext
{
    static ApplicationContextProvider _impl;

    public static void setImpl(ApplicationContextProvider impl)
    {
        _impl = impl;
    }

    public static void errorMessage(String message, Throwable t)
    {
        _impl.errorMessage(message, t);
    }

    public interface ApplicationContextProvider
    {
        void errorMessage(String message, Throwable t);
    }
}
