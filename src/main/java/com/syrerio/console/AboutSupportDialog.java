/*
 * Collects a problem report in a resizable frame (contact fields, where the problem occurs, a
 * priority and three free-text areas) and mails it over SMTP to the address in an editable send-to
 * field. The constructor loads resource bundles, subscribes to the context's property changes and
 * calls pInit, which builds the panel with buildView, restores saved size and location, and shows
 * the frame. actionPerformed routes the push buttons: send formats the text with buildMessage and
 * hands it to SMTPMail, send-and-close chains a send with a close, and closing saves geometry and
 * disposes. A Locale change rebuilds the panel and carries all input over.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.SMTPMail;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * The AboutSupportDialog is a frame with the purpose of allowing the 
 * user to specify contact information which the user can send to Tivoli
 * Customer Support.
 */
public class AboutSupportDialog
    extends UFFrame 
    implements ActionListener, PropertyChangeListener
{
    /**
     * Fixed multi-line notice text; the newline and tab escapes lay it out as separate lines, some
     * of them indented.
     */
    private static final String COPYRIGHT =
       "Licensed Materials-Property of IBM, 5697-B83\n\n" +
       "(C)Copyright IBM Corp 1997,1998,1999\n" +
       "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
       "All rights reserved\n\n" + 
       "US Government Users Restricted Rights:\n" + 
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with IBM Corp";

    /**
     * Name of the preference group under which size and location are stored and reloaded; the
     * constructor also gives it to the frame as its component name.
     */
    private static final String PREF_GROUP_NAME =
                                  "AboutSupportDialog";
    /**
     * Key of the size entry in that group; onCancel stores the Dimension from getSize under it and
     * pInit casts the loaded value back to Dimension, so both sides must keep that type.
     */
    private static final String ABOUT_SUPPORT_DIALOG_SIZE =
                                  "AboutSupportDialogSize";
    /**
     * Key of the location entry; onCancel stores the Point from getLocation and pInit casts the
     * loaded value back to Point before passing it to setLocation.
     */
    private static final String ABOUT_SUPPORT_DIALOG_LOCATION =
                                  "AboutSupportDialogLocation";

    /**
     * Component identifier sent with every trace record; it stays 0 until the constructor assigns
     * the console component value.
     */
    private int myComponent = 0;
    /**
     * Trace bean from ConsoleTraceLoader; the constructor, actionPerformed, buildMessage,
     * buildView and propertyChange call it on entry and exit, so it must be loaded before any of
     * them runs.
     */
    private UFTraceBean uftb = null;
    /**
     * Panel currently in the content pane; it is kept so that a Locale change can remove exactly
     * this panel before adding its rebuilt replacement.
     */
    private UFPanel view = null;
    /**
     * The input fields and areas from here down are created in buildView and replaced by new,
     * empty instances on each rebuild, so their contents survive a Locale change only because
     * propertyChange copies them across.
     */
    private JTextField name = null;
    private JTextField email = null;
    private JTextField company = null;
    private JTextField systemType = null;
    private JTextField osRevision = null;
    private JTextField tivoliVersion = null;
    private JTextField phone = null;
    private JTextField fax = null;
    private JTextField tmrnumber = null;
    private JTextField sendTo = null;
    private JTextArea shortDescription = null;
    private JTextArea attemptedSolutions = null;
    private JTextArea descriptionErrorMsg = null;
    /**
     * Radio buttons for where the problem occurs (server, client) and its priority (four levels);
     * buildMessage reads them to pick the words written into the report.
     */
    private JRadioButton serverRadioButton = null;
    private JRadioButton clientRadioButton = null;
    private JRadioButton criticalRadioButton = null;
    private JRadioButton majorRadioButton = null;
    private JRadioButton minorRadioButton = null;
    private JRadioButton noImpactRadioButton = null;
    /**
     * Push buttons; actionPerformed tells them apart by comparing the event source with these
     * fields, so each rebuild must reassign the fields to the new buttons.
     */
    private JButton cancelButton = null;
    private JButton sendButton = null;
    private JButton sendAndCloseButton = null;
    private JButton resetButton = null;
    private JButton helpButton = null;
    /**
     * Caption of the launching item, appended to the header label.
     */
    private String productName = null;
    /**
     * Default recipient placed in the send-to field, taken from the item's bundle or else from the
     * console bundle.
     */
    private String emailString = null;
    /**
     * Loaded in the constructor and reloaded on a Locale change; consoleResources supplies the
     * title, every label string and the fallback recipient.
     */
    private ResourceBundle generalResources = null;
    private ResourceBundle consoleResources = null;
    /**
     * Bundle taken from the launching item's user data; buildView consults it first for the
     * recipient address.
     */
    private ResourceBundle itemResources = null;
    /**
     * Session context; each use casts it to the console class, so it must be an instance of that
     * class.
     */
    private BeanContext myContext = null;
    /**
     * Outcome of the latest send: cleared at the start of each send and set only after sendit
     * returns, so a failed send leaves it false and send-and-close then keeps the frame open.
     */
    private boolean ivMailSent = false;

    /**
     * This is the constructor
     *
     * @param item the UFViewObject which represents this dialog
     * @param context the BeanContext for this session
     */
    public AboutSupportDialog(UFViewObject item, BeanContext context)
    {
        // Construct a new AboutSupportDialog using the info passed
        // into the method

        // TIME_MARK - START
        try
        {
            // The trace identity is set before anything else because the entry record just below,
            // and every later trace call, passes it.
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;

            // get the trace bean
            uftb = ConsoleTraceLoader.loadTraceBean();

            // record the fact that we've entered the ctor
            long startTime =
                uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                 myComponent,
                                 ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                 "AboutSupportDialog");

            // Set window Properties
            setResizable(true);

            // The icon is optional; a null image simply leaves the frame icon unset.
            Image bitmap =
                UFImageLoader.getImage(
                    "/dat/com/syrerio/uif/Bitmaps/root.gif", true);
            if (bitmap != null)
                setIconImage(bitmap);

            // Both bundles must be loaded before pInit, since buildView takes all of its label
            // strings from consoleResources.
            consoleResources =  UFResourceLoader.getBundle(this,
                         "com.syrerio.console.Resources.TivoliConsoleResources");

            generalResources = UFResourceLoader.getBundle(this,
                             "com.syrerio.uif.Resources.GeneralResources");

            // The frame name doubles as the preference group name.
            setName(PREF_GROUP_NAME);

            setTitle(UFResourceLoader.getString(
                        this, consoleResources, "AboutSupportDialogTitle"));

            // These three must be set before pInit: buildView reads productName for the header and
            // itemResources for the recipient, and pInit uses myContext to reach the preferences
            // bean. The cast fails with ClassCastException, reported by the catch below, if the
            // user data is not a ResourceBundle; the context is then registered as a
            // property-change source.
            productName        = item.getCaption();
            itemResources      = (ResourceBundle) item.getUserData();
            myContext          = context;
            // we need to listen to the PropertyChangeEvents that come from the
            // BeanContext
            ((TivoliConsole)myContext).addPropertyChangeListener(this);

            // pInit builds the view, applies saved or default geometry and makes the frame
            // visible, so the frame is already on screen when the constructor returns.
            pInit();

            // traceRecord returns a time value; the exit value minus the entry value is reported
            // just below as the constructor's elapsed milliseconds, and it includes the time pInit
            // spent building and showing the view.
            long endTime =
                uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                 myComponent,
                                 ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                 "AboutSupportDialog");
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                             myComponent,
                             ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                             "for AboutSupportDialog was: " + (endTime - startTime) +
                             " milliseconds");
        }
        catch(Exception ex)
        {
            // Any failure above, including a context that is not the console class, is reported
            // rather than thrown, so the caller still gets the frame object with whatever state
            // was set before the failure.
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "AboutSupportDialog( ) caught: " + ex);
        }
        // TIME_MARK - STOP
    }

    /**
     * ActionListener routine.  This routine is called by the awt
     *
     * @param evt the ActionEvent which specifies which button was
     *        pushed
     */
    public void actionPerformed(ActionEvent evt)
    {
        // TIME_MARK - START
        long startTime =
            uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                             "AboutSupportDialog::actionPerformed( )");
        // Only JButton sources are handled; the radio buttons also notify this listener, but
        // JRadioButton does not extend JButton, so their clicks produce just the entry and exit
        // trace records.
        try
        {
            Object src = evt.getSource();
            if (src instanceof JButton)
            {
                // send trace message
                uftb.traceRecord(UFTraceBean.PREFIX_BLANK,
                                 myComponent,
                                 ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                                 ((JButton)src).getText());
    
                // doClick fires sendButton's action listeners synchronously, so this method
                // re-enters itself for the send branch and ivMailSent already holds that send's
                // result when it is tested below.
                if (src == sendAndCloseButton)
                {
                    // if the send_and_close button was clicked,
                    // actually invoke the sendButton then
                    // close the dialog as the cancelButton
                    // does, once the mail is sent
                    sendButton.doClick(0);
                    // Closes only when the send succeeded; on failure the error has already been
                    // reported and the frame stays open with the user's input intact.
                    if (ivMailSent)
                        cancelButton.doClick(0);
                }
                else if (src == sendButton)
                {
                    // if the sendButton was pushed, send the
                    // mail to the mail server to be sent to
                    // customer support
                    ivMailSent = false;
                    int index = 0;
                    // get a mail object to work with and point it at the 
                    // Console mail sender
                    SMTPMail outgoing =
                        new SMTPMail(sendTo.getText(),
                                     ((TivoliConsole)myContext).getMailSender());
	
                    // pass this a list of servers to try and send the mail
                    // to. Servers are tried in the order in which they are
                    // added
		     
                    // first, use the SMTP server setting from the Console
                    outgoing.addServer(
                        ((TivoliConsole)myContext).getMailSMTPServer());

                    // find out what the local host name is and add that
                    // to list of servers
                    outgoing.addServer(outgoing.determineLocalHostName());
                    // The recipient's domain is added only when '@' appears after position 0:
                    // indexOf returns -1 when it is absent and 0 when it leads, and both fail the
                    // test. For a recipient whose '@' is at index 7, the domain is the text from
                    // index 8 to the end.
                    index = sendTo.getText().indexOf('@');
                    if (index > 0)
                    {
                        // get the domain name the email is intended for
                        // and add that to the list of domains to try
                        String domain =
                            (sendTo.getText().substring(index+1));
                        // Third and last candidate server, after the console's configured SMTP
                        // server and the local host name.
                        outgoing.addServer(domain);
                    }
		    
                    // indicate whether or not all text sent to SMTP server 
                    // should be saved
                    outgoing.loggingEnabled(
                        ((TivoliConsole)myContext).isLogSMTPText());
    
                    // build the message to send
                    String message = buildMessage();
                    // The text is fixed at the moment the button is pressed; later edits need
                    // another send.
                    outgoing.setMessage(message);
    
                    // Only sendit and the flag update are guarded here; a failure while building
                    // the server list or the message reaches the outer catch instead.
                    try
                    {
                        // sendit runs on the thread that delivered the click, so the wait cursor
                        // is the only feedback while the mail is being delivered.
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // send the mail
                        outgoing.sendit();
                        // Reached only when sendit returned without throwing.
                        ivMailSent = true;
                    }
                    catch (Exception ex)
                    {
                        // The tests run from specific to general: UnknownHostException and
                        // UnsupportedEncodingException are both IOExceptions, so they must be
                        // checked before the IOException branch or their own messages would never
                        // be chosen.
                        if (ex instanceof RuntimeException)
                        {
                            // Runtime exceptions from sendit are reported as a failure to reach
                            // the SMTP server.
                            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                            "AboutSupportDialog( ) caught: " + ex +
                            ". Cannot make connection to SMTP server.");
                        }
                        else if (ex instanceof UnknownHostException)
                        {
                            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                            "AboutSupportDialog( ) caught: " + ex +
                            ". Cannot determine local hostname.");
                        }
                        else if (ex instanceof UnsupportedEncodingException)
                        {
                            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                            "AboutSupportDialog( ) caught: " + ex +
                            ". ISO 8859-1 encoding not supported locally.");
                        }
                        else if (ex instanceof IOException)
                        {
                            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                            "AboutSupportDialog( ) caught: " + ex +
                            ". Socket IO error.");
                        }
                        else
                        {
                            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                            "AboutSupportDialog( ) caught: " + ex);
                        }
    	    
                    }
                    finally
                    {
                        // Runs whether sendit succeeded or threw, so a failed send does not leave
                        // the wait cursor showing.
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
                else if (src == resetButton)
                {
                    // if the resetButton was pushed, simply reset the
                    // text areas and the buttons back to their
                    // defaults.  Notice that the text fields that the
                    // user typed into is not reset here.
                    shortDescription.setText("");
                    attemptedSolutions.setText("");
                    descriptionErrorMsg.setText("");
                    // These selections match the initial ones made in buildView; selecting one
                    // button of a group deselects its partner, so no explicit deselection is
                    // needed.
                    serverRadioButton.setSelected(true);
                    criticalRadioButton.setSelected(true);
                }
                else if (src == cancelButton)
                {
                    // Both the cancel button and the second half of send-and-close end here.
                    onCancel();
                }
            }
        }
        catch(Exception ex)
        {
            // Any other failure inside a handler is reported, and execution continues to the exit
            // trace below.
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "AboutSupportDialog::actionPerformed( ) caught: " + ex);
        }

        // The exit and elapsed records are written even after a caught failure; for send-and-close
        // the elapsed time includes the nested send and cancel handling.
        long endTime =
            uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                             "AboutSupportDialog::actionPerformed( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for AboutSupportDialog::actionPerformed( ) was: " +
                             (endTime - startTime) + " milliseconds");
        // TIME_MARK - STOP
    }

    /**
     * The buildMessage method builds the message from the information that
     * the user filled in to be used to actually send the mail.
     *
     * @return the message (to be mailed) built using the information
     *         from the dialog
     */
    private String buildMessage()
    {
        // TIME_MARK - START
        long startTime =
            uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                             "AboutSupportDialog::buildMessage( )");

        // first figure out the system type (server/client) and
        // the priority of the problem
        String machineType;
        // Only the server button is tested, so any other state, including the client button being
        // on, yields "Client".
        if (serverRadioButton.isSelected ())
        {
            machineType = new String ("Server");
        }
        else
            machineType = new String ("Client");

        String priority;
        // Priority is tested from most to least severe; when none of the first three is selected
        // the report says "No Impact", which covers the fourth button.
        if (criticalRadioButton.isSelected())
        {
            priority = new String ("Critical");
        }
        else if (majorRadioButton.isSelected())
        {
            priority = new String ("Major");
        }
        else if (minorRadioButton.isSelected())
        {
            priority = new String ("Minor");
        }
        else
            priority = new String ("No Impact");

        // and now build the message
        String formatedText =
            new String("Subject: Problem Report\r\n" + "\r\n" +
                       "Name: " + name.getText() + "\r\n" +
                       "Phone: " + phone.getText() + "\r\n" +
                       "Email: " + email.getText() + "\r\n" +
                       "Fax: " + fax.getText() + "\r\n" +
                       "Company: " + company.getText() + "\r\n" +
                       "TMR #: " + tmrnumber.getText() + "\r\n" +
                       "System Type: " + systemType.getText() + "\r\n" +
                       "Operating System Rev.: " + osRevision.getText() +
                           "\r\n" +
                       "Tivoli Version: " + tivoliVersion.getText() +
                           "\r\n\r\n" +
                       "Problem On: " + machineType + "\r\n" +
                       "Priority: " + priority + "\r\n\r\n" +
                       "Short Description: " + "\r\n" +
                       "-----------------" + "\r\n" +
                       shortDescription.getText() + "\r\n\r\n" +
                       "Attempted Solutions:" + "\r\n" +
                       "-------------------" + "\r\n" +
                       attemptedSolutions.getText() + "\r\n\r\n" +
                       "Description/Error Messages:" + "\r\n" +
                       "--------------------------" + "\r\n" +
                       descriptionErrorMsg.getText());

        // The text built above starts with a Subject header line and an empty line, which
        // separates headers from the body in an Internet mail message, and each line it adds ends
        // in CRLF as SMTP expects. Field and area contents are inserted verbatim, and the last
        // area has no line ending after it.
        long endTime =
            uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                             "AboutSupportDialog::buildMessage( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for AboutSupportDialog::buildMessage( ) was: " +
                             (endTime - startTime) + " milliseconds");
        // TIME_MARK - STOP

        return formatedText;
    }

    /**
     * The buildView method builds the UFPanel which contains the actual 
     * visible dialog.
     *
     * @return the dialog as a UFPanel
     */
    private UFPanel buildView()
    {
        // TIME_MARK - START
        long startTime =
            uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                             "AboutSupportDialog::buildView( )");

        // Stays null if the first panel cannot be created; pInit and propertyChange add whatever
        // this method returns.
        UFPanel returnPanel = null;
        try
        {
            // create the return panel
            returnPanel = new UFPanel();
            returnPanel.setName("returnPanel");
            returnPanel.setBorder(new EmptyBorder(0,0,0,0));
            returnPanel.setLayout(new GridBagLayout());
    
            // create a UFPanel which contains a label having the
            // product name that the user selected.
            UFPanel p1 = new UFPanel();
            // Header strip: one centered label made of the localized prefix, a space and the
            // product caption.
            p1.setBorder(new EtchedBorder());
            p1.setLayout(new FlowLayout(FlowLayout.CENTER));
            p1.setName("p1");
            
            JLabel label = new JLabel(
                                UFResourceLoader.getString(
                                    this,
                                    consoleResources,
                                    "AboutSupportDialogContactSupport") +
                                " " + productName, SwingConstants.CENTER);
            label.setName("label1");
            p1.add(label);    
    
            // create a panel with text fields to fill in with the
            // contact information associated with this request.
            UFPanel p2 = new UFPanel();
            p2.setBorder(new EtchedBorder());
            p2.setLayout(new GridBagLayout());
            p2.setName("p2");
    
            // Shared 5-pixel margin on every side, reused for each cell added below apart from the
            // glue.
            Insets inset=new Insets(5,5,5,5);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogName"));
            // Contact grid: rows 0 to 2 hold two label/field pairs each (name and phone, email and
            // fax, company and tmrnumber), and rows 3 to 5 hold one pair in columns 0 and 1.
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 0,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);             
            // Width hint of 10 columns; every contact field uses the same hint.
            name = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       name,
                                       1, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogPhone"));
            // Second pair of row 0, in columns 2 and 3 to the right of the name field.
            GridBagHelper.addComponent(p2,
                                       label,
                                       2, 0,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            phone = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       phone,
                                       3, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogEmail"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            email = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       email,
                                       1, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogFax"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       2, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            fax = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       fax,
                                       3, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogCompany"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 2,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            company = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       company,
                                       1, 2,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogTMR"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       2, 2,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            tmrnumber = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       tmrnumber,
                                       3, 2,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogSysType"));
            // From this row on each row carries a single pair, leaving columns 2 and 3 empty.
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 3,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            systemType = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       systemType,
                                       1, 3,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogOSRev"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 4,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            osRevision = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       osRevision,
                                       1, 4,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
                
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogTivVer"));
            GridBagHelper.addComponent(p2,
                                       label,
                                       0, 5,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            tivoliVersion = new JTextField(10);
            GridBagHelper.addComponent(p2,
                                       tivoliVersion,
                                       1, 5,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
    
            // create a panel with the appropriate radio buttons to allow
            // the user to specify the problem type and priority
            UFPanel p3 = new UFPanel();
            // Problem panel: row 0 holds the location label and two radio buttons, row 1 the
            // priority label and four radio buttons.
            p3.setBorder(new EtchedBorder());
            p3.setLayout(new GridBagLayout());
            p3.setName("p3");
            
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogProblem"));
            GridBagHelper.addComponent(p3,
                                       label,
                                       0, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);
            
            // the server radio button
            ButtonGroup buttonGroup = new ButtonGroup();
            // Selected at creation, so a location is chosen before the user touches the group.
            serverRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "ServerRadioButton"), true);

            serverRadioButton.setName("serverRadioButton");
            // The listener is attached, but actionPerformed ignores radio sources; their state is
            // read only when the message is built or the view is rebuilt.
            serverRadioButton.addActionListener(this);
            // The group makes server and client mutually exclusive; it stays attached through the
            // buttons' models after the local variable is reassigned below.
            buttonGroup.add(serverRadioButton);
            GridBagHelper.addComponent(p3,
                                       serverRadioButton,
                                       1, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    
            clientRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "ClientRadioButton"), false);

            clientRadioButton.setName("clientRadioButton");
            clientRadioButton.addActionListener(this);
            buttonGroup.add(clientRadioButton);
            GridBagHelper.addComponent(p3,
                                       clientRadioButton,
                                       2, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    
            // Horizontal glue in column 5 takes spare width to the right of row 0; this overload
            // is called without an Insets argument.
            GridBagHelper.addComponent(p3,
                                       Box.createHorizontalGlue(),
                                       5, 0,
                                       1, 1,
                                       1.0, 0.0,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);

            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogPriority"));
    
            GridBagHelper.addComponent(p3,
                                       label,
                                       0, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);

            // A separate group, so choosing a priority does not clear the location choice.
            buttonGroup = new ButtonGroup();
            // Critical is the initial priority, the same default that resetButton restores.
            criticalRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "CriticalRadioButton"), true);

            criticalRadioButton.setName("criticalRadioButton");
            criticalRadioButton.addActionListener(this);
            buttonGroup.add(criticalRadioButton);
            GridBagHelper.addComponent(p3,
                                       criticalRadioButton,
                                       1, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    

            majorRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "MajorRadioButton"), false);

            majorRadioButton.setName("majorRadioButton");
            majorRadioButton.addActionListener(this);
            buttonGroup.add(majorRadioButton);
            GridBagHelper.addComponent(p3,
                                       majorRadioButton,
                                       2, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    
            minorRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "MinorRadioButton"), false);

            minorRadioButton.setName("minorRadioButton");
            minorRadioButton.addActionListener(this);
            buttonGroup.add(minorRadioButton);
            GridBagHelper.addComponent(p3,
                                       minorRadioButton,
                                       3, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    
            noImpactRadioButton =
                new JRadioButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "NoImpactRadioButton"), false);

            noImpactRadioButton.setName("noImpactRadioButton");
            noImpactRadioButton.addActionListener(this);
            buttonGroup.add(noImpactRadioButton);
            GridBagHelper.addComponent(p3,
                                       noImpactRadioButton,
                                       4, 1,
                                       1, 1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.BOTH,
                                       GridBagConstraints.WEST);    
    
            // add in the text area for a short problem description
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogDesc"));
            // Row counts 2, 3 and 7 set the preferred heights of the three free-text areas; each
            // TitledTextArea is built from one area and the label created just before it.
            shortDescription = new JTextArea();
            shortDescription.setRows(2);
    
            TitledTextArea t1 =
                new TitledTextArea(shortDescription, label);
    
            // add in the text area for attempted solutions
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogAttempted"));
            attemptedSolutions = new JTextArea();
            attemptedSolutions.setRows(3);
    
            TitledTextArea t2 =
                new TitledTextArea(attemptedSolutions, label);
    
            // add in the text area for the problem description
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogErrorMsg"));
            descriptionErrorMsg = new JTextArea();
            descriptionErrorMsg.setRows(7);
    
            TitledTextArea t3 =
                new TitledTextArea(descriptionErrorMsg, label);
    
            // add in a panel to which recipient the information should
            // be sent
            UFPanel p4 = new UFPanel();
            p4.setLayout(new FlowLayout());
            p4.setBorder(new EmptyBorder(0,0,0,0));
            p4.setName("p4");
    
            label = new JLabel(
                            UFResourceLoader.getString(
                                this,
                                consoleResources,
                                "AboutSupportDialogSendTo"));
            p4.add(label);
    
            // method will attempt to use the email address specified by the
            // launch point. If no email address specified use the one specified 
            // in the Console resource file.
            
            try
            {
                // The launching item's bundle is tried first; only a MissingResourceException
                // falls back to the console bundle.
                emailString =
                    new String(
                        itemResources.getString(
                            "AboutSupportDialogEmailAddress"));
            }
            catch (MissingResourceException e)
            {
                // If the console bundle also lacks the key, this exception leaves the outer try,
                // so the send-to field and the button row are not built and the failure is
                // reported at the end of this method.
                emailString =
                    new String(
                        consoleResources.getString(
                            "AboutSupportDialogEmailAddress"));
            }
            // The field is editable: its contents at send time, not emailString, are the recipient
            // and the source of the domain server.
            sendTo = new JTextField(emailString, 15);
            p4.add(sendTo);
    
            // add in a panel with the "send and close", "send", "reset"
            // and "cancel" buttons along the bottom
            UFPanel p5 = new UFPanel();
            p5.setLayout(new FlowLayout());
            p5.setBorder(new EmptyBorder(0,0,0,0));
            p5.setName("p5");
            buttonGroup = new ButtonGroup();
    
            // create the Send&Close button
            sendAndCloseButton =
                new JButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "SendAndCloseButton"));
            sendAndCloseButton.setName("sendAndCloseButton");
            // All four push buttons report to actionPerformed, which matches the source against
            // these fields.
            sendAndCloseButton.addActionListener(this);
            buttonGroup.add(sendAndCloseButton);
    
            // create the Send button
            sendButton =
                new JButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "SendButton"));
            sendButton.setName("sendButton");
            sendButton.addActionListener(this);
            buttonGroup.add(sendButton);
    
            // create the reset button
            resetButton =
                new JButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "ResetButton"));
            resetButton.setName("resetButton");
            resetButton.addActionListener(this);
            buttonGroup.add(resetButton);
    
            // create the cancel button
            cancelButton =
                new JButton(
                    UFResourceLoader.getString(
                        this, consoleResources, "CancelButton"));
            cancelButton.setName("cancelButton");
            cancelButton.addActionListener(this);
            buttonGroup.add(cancelButton);
    
            // put the buttons into the final panel
            p5.add(sendAndCloseButton);
            p5.add(sendButton);
            p5.add(resetButton);
            p5.add(cancelButton);
    
            // having built all of the components, arrange all of them into a
            // single panel, which is returned to the caller.
            GridBagHelper.addComponent(returnPanel,
                                       p1,
                                       0, 0,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.CENTER);
    
            // The outer layout is one column, rows 0 to 7 from top to bottom: header, contact
            // grid, problem panel, the three text areas, recipient row and buttons. The header is
            // centered; the rest anchor west, and every row fills horizontally.
            GridBagHelper.addComponent(returnPanel,
                                       p2,
                                       0, 1,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       p3,
                                       0, 2,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       t1,
                                       0, 3,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       t2,
                                       0, 4,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       t3,
                                       0, 5,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       p4,
                                       0, 6,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
    
            GridBagHelper.addComponent(returnPanel,
                                       p5,
                                       0, 7,
                                       1,1,
                                       1.0, 0.0,
                                       inset,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST);
        }
        catch (Exception ex)
        {
            // A failure part way through is reported and the partly built panel is still returned;
            // component fields not yet reached keep their previous values, or null on the first
            // build.
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "AboutSupportDialog::buildView( ) caught: " + ex);
        }

        long endTime =
            uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                             "AboutSupportDialog::buildView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for AboutSupportDialog::buildView( ) was: " +
                             (endTime - startTime) + " milliseconds");
        // TIME_MARK - STOP
        return returnPanel;
    }

    /**
     * This method is called when the cancel button on the dialog is called.
     * It saves the dialog's size and location as preferences and closes
     * the dialog.
     */
    private void onCancel()
    {
        // Hiding does not change the frame's bounds, so getSize and getLocation below still return
        // the geometry the user last had.
        setVisible(false);
        // Undoes the makeManaged call made in pInit; the listener removal that follows stops
        // Locale changes from rebuilding a closed frame.
        makeUnmanaged();
        ((TivoliConsole)myContext).removePropertyChangeListener(this);

        // Only ClassNotFoundException is caught here; after it is reported, dispose still runs.
        try
        {
            // need to store this preference before the window is actually
            // disposed
            // create a UFPrefGroup
            UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
            // add the preferences for the size and location of this dialog
            grp.addPreference(
                new UFPreference(ABOUT_SUPPORT_DIALOG_SIZE, getSize()));
            // Location is saved as the Point from getLocation, which pInit later passes to
            // setLocation.
            grp.addPreference(
                new UFPreference(ABOUT_SUPPORT_DIALOG_LOCATION, getLocation()));
            // mark this dirty so it gets written out
            grp.setDirty(true);

            // get the instance of the GlobalPreferencesBean
            GlobalPreferencesBean globalPrefs =
                (GlobalPreferencesBean)((TivoliConsole)myContext).
                    getInstanceOf(
                        Class.forName(
                            "com.syrerio.console.GlobalPreferencesBean"));
            // With no preferences bean in the context, the geometry is not saved and the frame is
            // still disposed.
            if (globalPrefs != null)
            {
                // call savePrefGroup() on the global preferences bean
                globalPrefs.savePrefGroup(grp);
            }
        }
        catch (ClassNotFoundException e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
                "AboutSupportDialog::onCancel( ) caught: " + e);
        }
        // Disposal comes last, after the geometry has been read and handed to the preferences
        // bean.
        dispose();
    }

    /**
     * This method is called to initialize the dialog.
     */
    private void pInit()
    {
        try
        {
            // The view must be in the content pane before pack below, since pack sizes the frame
            // from its contents' preferred sizes.
            view = buildView();
            getContentPane().add(view);

            // Paired with makeUnmanaged in onCancel.
            makeManaged();

            // These stay null unless a saved value is found and applied; the null checks at the
            // end then choose the defaults.
            Point lastLoc = null;
            Dimension lastSize = null;

            // get the instance of the GlobalPreferencesBean
            GlobalPreferencesBean globalPrefs =
                (GlobalPreferencesBean)((TivoliConsole)myContext).
                    getInstanceOf(
                        Class.forName(
                            "com.syrerio.console.GlobalPreferencesBean"));
            // A missing bean, group or entry each leaves the matching value null instead of
            // failing.
            if (globalPrefs != null)
            {
                // call loadPrefGroup() on the global preferences bean
                UFPrefGroup grp =
                    globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
                if (grp != null)
                {
                    // get the preference that we are after from this PrefGroup
                    UFPreference pref =
                        grp.getPreference(ABOUT_SUPPORT_DIALOG_SIZE);
                    if (pref != null)
                    {
                        // The stored object is cast straight to Dimension; an entry of another
                        // type throws ClassCastException, which the catch at the end of pInit
                        // reports, and show is then not reached.
                        lastSize =
                            (Dimension)pref.getPref("");
                        if (lastSize != null)
                        {
                            setSize(lastSize);
                        }
                    }

                    // and now the location
                    pref =
                        grp.getPreference(ABOUT_SUPPORT_DIALOG_LOCATION);
                    if (pref != null)
                    {
                        // Same pattern for the location, cast to Point.
                        lastLoc =
                            (Point)pref.getPref("");
                        if (lastLoc != null)
                        {
                            setLocation(lastLoc);
                        }
                    }
                }
            }

            // Without a saved size the frame takes its packed preferred size; a first launch, with
            // no group stored yet, therefore both packs and centers.
            if (lastSize == null)
            {
                pack();
            }
            if (lastLoc == null)
            {
                center();
            }

            // Called last, once the size and location are settled, so the frame first appears with
            // its final geometry.
            show();
        }
        catch (Exception ex)
        {
            // Errors are reported, and the frame is left as far as initialisation got.
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "AboutSupportDialog::pInit( ) caught: " + ex);
        }
    }
   
    /**
     * PropertyChangeListener method. This method is called when the BeanContext
     * fires off a PropertyChangeEvent
     * 
     * @param evt the PropertyChangeEvent that resulted when the
     *        BeanContext got changed
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // TIME_MARK - START
        long startTime =
            uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                             "AboutSupportDialog::propertyChange( )");

        try
        {
            // Only the "Locale" property is acted on, and only when its new value is not null;
            // other events pass straight to the exit trace. A null property name throws
            // NullPointerException here, which the catch below reports.
            if (evt.getPropertyName().equals("Locale"))        
            {
                // this dialog can handle the change to the Locale by getting
                // a new instance of the view (panel).  This method will
                // handle that by simply removing the current view and
                // adding another one (which is given the new Locale, if
                // necessary.

                if (evt.getNewValue() != null)
                {
                    // a locale change has occurred

                    consoleResources =
                         UFResourceLoader.getBundle(this,
                          "com.syrerio.console.Resources.TivoliConsoleResources");
    
                    // Both bundles are reloaded before the rebuild because the title and buildView
                    // read their strings from these fields.
                    generalResources =
                         UFResourceLoader.getBundle(this,
                                 "com.syrerio.uif.Resources.GeneralResources");

                    setTitle(
                        UFResourceLoader.getString(this,
                                                   consoleResources,
                                                   "AboutSupportDialogTitle"));

                    // Every value is captured before buildView, which reassigns these fields to
                    // new, empty components. sendTo is saved too, so an edited recipient overrides
                    // the default address the rebuild puts back.
                    String nameStr = name.getText();
                    String emailStr = email.getText();
                    String companyStr = company.getText();
                    String systemTypeStr = systemType.getText();
                    String osRevisionStr = osRevision.getText();
                    String tivoliVersionStr = tivoliVersion.getText();
                    String phoneStr = phone.getText();
                    String faxStr = fax.getText();
                    String tmrnumberStr = tmrnumber.getText();
                    String sendToStr = sendTo.getText();
                    String shortDescriptionStr = shortDescription.getText();
                    String attemptedSolutionsStr = attemptedSolutions.getText();
                    String descriptionErrorMsgStr =
                        descriptionErrorMsg.getText();

                    // Radio states are captured the same way, because the rebuilt groups start at
                    // server and critical.
                    boolean server = serverRadioButton.isSelected();
                    boolean client = clientRadioButton.isSelected();
                    boolean critical = criticalRadioButton.isSelected();
                    boolean major = majorRadioButton.isSelected();
                    boolean minor = minorRadioButton.isSelected();
                    boolean noImpact = noImpactRadioButton.isSelected();
    
                    // The old panel is removed through the reference kept in view, then replaced;
                    // once the fields are reassigned nothing here refers to its components any
                    // more.
                    getContentPane().remove(view);
                    view = buildView();
                    getContentPane().add(view);

                    name.setText(nameStr);
                    email.setText(emailStr);
                    company.setText(companyStr);
                    systemType.setText(systemTypeStr);
                    osRevision.setText(osRevisionStr);
                    tivoliVersion.setText(tivoliVersionStr);
                    phone.setText(phoneStr);
                    fax.setText(faxStr);
                    tmrnumber.setText(tmrnumberStr);
                    sendTo.setText(sendToStr);
                    shortDescription.setText(shortDescriptionStr);
                    attemptedSolutions.setText(attemptedSolutionsStr);
                    descriptionErrorMsg.setText(descriptionErrorMsgStr);

                    // Within each group, selecting the button that was on deselects the others,
                    // and setSelected(false) on a grouped toggle button leaves the group
                    // unchanged, so the old choice comes back whatever the call order.
                    serverRadioButton.setSelected(server);
                    clientRadioButton.setSelected(client);
                    criticalRadioButton.setSelected(critical);
                    majorRadioButton.setSelected(major);
                    minorRadioButton.setSelected(minor);
                    noImpactRadioButton.setSelected(noImpact);

                    // pack resizes the frame to the new panel's preferred size, so a size the user
                    // had set is replaced after a Locale change.
                    pack();
                }
            }
        }
        catch (Exception ex)
        {
            // A failure part way through is reported rather than thrown and leaves whatever mix of
            // old and new state had been reached.
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "AboutSupportDialog::propertyChange( ) caught: " + ex);
        }

        long endTime =
            uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                             myComponent,
                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                             "AboutSupportDialog::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for AboutSupportDialog::propertyChange( ) was: " +
                             (endTime - startTime) + " milliseconds");
        // TIME_MARK - STOP
    }

    /**
     * Responds to the user closing the window from the system menu by
     * closing the dialog as the cancel button does.
     * 
     * @param evt the WindowEvent which was the result of the user
     *        clicking on the close System Menu option
     */
    public void windowClosing(WindowEvent evt)
    {
        // Same teardown as the cancel button: the geometry is saved, the context listener removed
        // and the frame disposed.
        onCancel();
    }
}
// eof
