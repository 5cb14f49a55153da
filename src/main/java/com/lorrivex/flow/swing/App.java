/*
 * Holds the application-wide state as statics (the main frame, the current Workspace and one
 * ApplicationContext provider) and gives the rest of the Swing code static access to them. The
 * main frame is stored inside the provider, so getMainFrame, and everything that reaches the
 * desktop pane or the current sample through it, depends on setMainFrame having run first. Views
 * appear as internal frames on the main frame's desktop through addFrame. Replacing the workspace
 * closes those frames and rebuilds the desktop.
 */
package com.lorrivex.flow.swing;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.model.Subset;
import com.lorrivex.flow.model.Workspace;
import com.lorrivex.flow.swing.views.View;

import java.awt.Component;
import java.awt.EventQueue;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.fhcrc.cpas.tools.ApplicationContext;
import org.fhcrc.cpas.tools.PropertyBag;
import org.fhcrc.cpas.workbench.AwtPropertyBag;

public class App
{
    /**
     * Single provider instance shared by getApplicationContextProvider and getMainFrame; its
     * _frame field is where the main frame is kept.
     */
    static ApplicationContextProviderImpl _impl = new ApplicationContextProviderImpl();
    static Workspace _workspace = new Workspace();

    public static MainFrame getMainFrame()
    {
        // Returns null until setMainFrame runs; setMainFrame accepts only a MainFrame, which is
        // what makes this cast hold.
        return (MainFrame) _impl.getFrame();
    }

    public static void setMainFrame(MainFrame frame)
    {
        _impl._frame = frame;
    }

    public static Workspace getWorkspace()
    {
        return _workspace;
    }

    public static void setWorkspace(Workspace workspace)
    {
        JDesktopPane desktop = getDesktopPane();
        // Walks backwards because dispose removes a frame from the desktop, which would shift the
        // indices of later components in a forward loop.
        for (int i = desktop.getComponentCount() - 1; i >= 0; --i)
        {
            Component comp = desktop.getComponent(i);
            if (comp instanceof JInternalFrame)
            {
                ((JInternalFrame) comp).dispose();
            }
        }
        // The frames are disposed on the old desktop first; workspaceChanged then replaces the
        // whole desktop pane with a new one.
        _workspace = workspace;
        getMainFrame().workspaceChanged();
    }

    public static FCS getCurrentSample()
    {
        return getMainFrame().getCurrentSample();
    }

    public static JDesktopPane getDesktopPane()
    {
        return getMainFrame().getDesktopPane();
    }

    public static JInternalFrame getSelectedFrame()
    {
        return getDesktopPane().getSelectedFrame();
    }

    /**
     * The whole of the sample selected in the sample list, or null when none is selected.
     */
    public static Subset getCurrentSubset()
    {
        FCS fcs = getCurrentSample();
        return null == fcs ? null : new Subset(fcs, "Ungated", fcs.getDataFrame());
    }

    public static ApplicationContext.ApplicationContextProvider getApplicationContextProvider()
    {
        return _impl;
    }
    public static void showExceptionDialog(Throwable t)
    {
        // Shows only t.toString(), that is the class name and message, with no stack trace;
        // errorMessage below includes the full trace.
        JOptionPane.showMessageDialog(getMainFrame(), "An error occurred: " + t.toString());
    }

    public static void addFrame(View view)
    {
        // Defaults to maximized when no frame is selected, so the first view fills the desktop.
        // Otherwise the new frame copies the selected frame's state, so a restored frame makes the
        // new one restored.
        boolean maximized = true;
        JInternalFrame frameCur = getDesktopPane().getSelectedFrame();
        if (null != frameCur)
            maximized = frameCur.isMaximum();
        ViewFrame frame = new ViewFrame(view);
        getMainFrame().getDesktopPane().add(frame);
        try
        {
            // The frame is selected before it is maximized. A veto from either call is only
            // printed, and the frame stays on the desktop.
            frame.setSelected(true);
            if (maximized)
                frame.setMaximum(true);
        }
        catch (PropertyVetoException e)
        {
            e.printStackTrace();
        }
    }
            
        
    /**
     * Implements the library's application context callbacks: error reporting through dialogs, a
     * status sink, the main frame, and properties delegated to a property bag.
     */
    static class ApplicationContextProviderImpl implements ApplicationContext.ApplicationContextProvider
    {
        /**
         * Built with this provider; the get, put and listener-registration methods below all
         * delegate to it.
         */
        PropertyBag _properties = new AwtPropertyBag(this);
        JFrame _frame;

        public ApplicationContextProviderImpl() {}

        public void errorMessage(String message, Throwable t)
        {
            // Dialog text is the message (null becomes empty), then a newline only when both a
            // message and a throwable exist, then the full stack trace. For example, a null
            // message with an exception yields just the trace.
            String text = null == message ? "" : message;
            if (null != t)
            {
                StringWriter sw = new StringWriter();
                PrintWriter w = new PrintWriter(sw);
                t.printStackTrace(w);
                w.flush();

                if (text.length() > 0)
                    text += "\n";
                text += sw.toString();
            }

            // Runtime exceptions are also echoed to standard error, in addition to the dialog.
            if (t instanceof RuntimeException)
            {
                t.printStackTrace(System.err);
            }
            
            // Swing components must be used on the event dispatch thread, so calls from other
            // threads queue the dialog there; finalText gives the anonymous class a final copy of
            // the text.
            if (EventQueue.isDispatchThread())
                JOptionPane.showMessageDialog(getFrame(), text, "Error", JOptionPane.ERROR_MESSAGE);
            else
            {
                final String finalText = text;
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        JOptionPane.showMessageDialog(getFrame(), finalText, "Error", JOptionPane.ERROR_MESSAGE);
                    }
                });
            }
        }

        public void status(String message)
        {
            // do nothing
        }

        public JFrame getFrame()
        {
            return _frame;
        }

        public Object getProperty(String propName)
        {
            return _properties.get(propName);
        }
        
        public void setProperty(String propName, Object value)
        {
            _properties.put(propName, value);
        }

        public void addPropertyChangeListener(PropertyChangeListener listener)
        {
            _properties.addPropertyChangeListener(listener);
        }

        public void addPropertyChangeListener(String name, PropertyChangeListener listener)
        {
            _properties.addPropertyChangeListener(name, listener);
        }
    }
}
