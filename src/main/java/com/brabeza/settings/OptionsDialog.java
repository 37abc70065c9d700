/*
 * Runs a modal Swing settings dialog with four pages (general, style, date, account) picked from a
 * sidebar list whose index equals the page number. All state is static: showDialog first copies
 * AppSettings values into the static setting fields through loadSettings, builds the single dialog
 * instance on first use or else pushes those fields into the controls with refreshControls, then
 * shows the requested page and blocks while the dialog is visible. OK reads the controls back in
 * saveSettings, clamps them and writes them to AppSettings; Reset sets AppSettings entries to
 * their defaults and reloads; Cancel and the close button only hide. dialogResult is 0 while open,
 * 1 after OK and 2 otherwise, and display strings come from stringTable, filled at class load by
 * two XOR passes.
 */
package com.brabeza.settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.ActiveDocument;
import com.brabeza.DateFormatKind;

/**
 * One dialog object serves every call because the constructor is private and showDialog keeps it
 * in instance. It listens to its own OK, Cancel and Reset buttons and to the optionFlagCheck
 * checkbox as ActionListener, and to the sidebar list as ListSelectionListener. Every other field
 * is static, so the controls built by the first instance stay reachable from the static helpers
 * that other listener classes call.
 */
@SuppressWarnings(value = "all")
public class OptionsDialog
        extends JDialog
        implements ActionListener, ListSelectionListener
{
    // Instance of the dialog
    private static OptionsDialog instance;
    // Our list with selectable pages
    private static JList pageList;
    /**
     * The dialog result
     */
    public static int dialogResult = 2;
    /**
     * The symbolic name of the command to cancel the dialog
     */
    private static final String cancelCommand;
    /**
     * The symbolic name of the command to accept changes
     */
    private static final String okCommand;
    // Command to reset settings to defaults
    private static final String resetCommand;
    // Sample texts shown for the styles
    private static final String styleKeyA;
    /**
     * The three style sample texts are final, set once in the static block, read by buildStylePage
     * and handed out through the getStyleKey accessors.
     */
    private static final String styleKeyB;
    private static final String styleKeyC;
    // The currently visible page
    private static JPanel currentPage = null;
    // Individual pages
    private static OptionsPanel generalPage = null;
    /**
     * Each page panel is built once by buildControls; showPage swaps exactly one of them into the
     * content pane and keeps it in currentPage.
     */
    private static OptionsPanel stylePage = null;
    private static OptionsPanel datePage = null;
    private static OptionsPanel accountPage = null;
    // Left and right columns on the page and the page with columns
    private static OptionsPanel labelColumn = null;
    /**
     * labelColumn and fieldColumn hold the account rows side by side inside fieldsPanel, and
     * updatePasswordVisibility later appends the password row to them or removes it.
     */
    private static OptionsPanel fieldColumn = null;
    private static OptionsPanel fieldsPanel = null;

    // Index of the selected page
    private static int selectedPage = 0;

    // Our controls on the general page
    private static NumberField countField = null;
    /**
     * optionOne and optionTwo share optionGroup; saveSettings reads the action command of the
     * selected one into modeSetting.
     */
    private static JRadioButton optionOne = null;
    private static JRadioButton optionTwo = null;
    /**
     * valueField holds the number and unitCombo its unit; the unit chosen decides whether the
     * number is stored as count or as alternateCount.
     */
    private static NumberField valueField = null;
    private static JComboBox unitCombo = null;
    private static ButtonGroup optionGroup = null;
    private static JCheckBox flagCheck = null;
    private static JComboBox choiceCombo = null;
    private static JCheckBox enabledCheck = null;
    // Our controls on the style page
    private static JLabel iconLabel = null;
    private static JRadioButton radioNone = null;
    private static JRadioButton radioFirst = null;
    private static JRadioButton radioSecond = null;
    private static JRadioButton radioThird = null;
    private static ButtonGroup styleGroup = null;

    // Our controls on the date page
    private static JComboBox separatorCombo = null;
    /**
     * formatCombo lists the current date in every format for the chosen key and is refilled by
     * updateDateFormats whenever that key changes.
     */
    private static JComboBox formatCombo = null;
    /**
     * The three format radios use formatKeyA, formatKeyB and formatKeyC as labels; only
     * formatGroup keeps one of them selected at a time.
     */
    private static JRadioButton firstFormatRadio = null;
    private static JRadioButton secondFormatRadio = null;
    private static JRadioButton thirdFormatRadio = null;
    private static ButtonGroup formatGroup = null;
    private static JCheckBox documentFormatCheck = null;

    // Option checkboxes on the style page
    private static JCheckBox optionFlagCheck = null;
    private static JCheckBox optionFlagCheck2 = null;
    // Our controls on the account page
    private static InputField userField = null;
    /**
     * The account text fields are read back by saveSettings; limitField must hold an integer or
     * saving stops with a message.
     */
    private static InputField secretField = null;
    private static InputField limitField = null;
    /**
     * passwordField and passwordLabel are only placed on the page while showPasswordCheck is
     * selected.
     */
    private static JPasswordField passwordField = null;
    private static JCheckBox showPasswordCheck = null;
    private static JLabel passwordLabel = null;

    // Default size of input fields
    private static Dimension fieldSize = new Dimension(180, 20);

    // Our settings
    private static String modeSetting;
    /**
     * Every setting field mirrors one AppSettings entry: loadSettings fills it, refreshControls
     * copies it into the controls, and saveSettings reads the controls into it and writes it back.
     */
    private static int sizeValue;
    private static int count;
    private static int alternateCount;
    private static String choiceValue;
    private static boolean enabledFlag;
    private static boolean flagValue;
    private static String styleValue;
    private static boolean optionFlag;
    private static boolean optionFlag2;
    private static String formatValue;
    /**
     * loadSettings stores a stringTable key here, but saveSettings stores the selected radio's
     * action command before mapping that command to a key for AppSettings.
     */
    private static String formatKey;
    private static String dateSeparator;
    private static boolean useDocumentFormat;
    private static String userName;
    private static String secretValue;
    private static int limitValue;
    private static String passwordValue;
    /**
     * Set only when showDialog opens page 3 and cleared on OK, Cancel, Reset or window close;
     * while it is set, saveSettings refuses account input that fails its length checks.
     */
    private static boolean strictMode = false;
    /**
     * Date-format names that serve both as radio labels and as the format name passed to
     * DateFormatHelper.formatFor; formatKeyA pairs with stringTable key 1, formatKeyB with key 2
     * and formatKeyC with key 0 throughout the class.
     */
    private static final String formatKeyA;
    private static final String formatKeyB;
    private static final String formatKeyC;


    // XOR-"encoded" constants of this class
    private static final String[] stringTable = {
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer("")),
            fromXorBuffer(toXorBuffer("")), fromXorBuffer(toXorBuffer(""))
            };

    /**
     * Java runs static initializers in textual order, so stringTable is filled before this block
     * runs; each final constant here is assigned exactly once by passing both XOR passes through
     * StringDecoder.decode.
     */
    static
    {
        // createButton uses this same string as the button's label and action command, so
        // actionPerformed can recognise the Cancel button by comparing with it.
        cancelCommand = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        okCommand = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        resetCommand = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        styleKeyA = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        styleKeyB = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        styleKeyC = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        formatKeyA = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        formatKeyB = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
        formatKeyC = StringDecoder.decode(fromXorBuffer(toXorBuffer("")));
    }

    
    /**
     * Shows the options page
     * @param frame The parent frame
     * @return True if the dialog was shown
     */
    public static boolean showDialog(Frame frame)
    {
        // Opens the dialog on page 0.
        return showDialog(frame, 0);
    }

    /**
     * Shows the options page
     * @param frame The parent frame
     * @param page The number of the page to show first
     * @return True if the dialog was shown
     */
    public static boolean showDialog(Frame frame, int page)
    {
        // A dialogResult of 0 means the dialog is already open, so a second call leaves it
        // untouched and reports success at once.
        if (dialogResult != 0)
        {
            // loadSettings as shown always returns true, so the final failure path below is only
            // reached if that changes.
            if (loadSettings())
            {
                // Marks the dialog as open; OK and Cancel overwrite this value, and a value still
                // at 0 after setVisible returns means neither ran.
                dialogResult = 0;

                // Do we need to instantiate the dialog?
                if (instance==null)
                {
                    // Create the dialog
                    instance = new OptionsDialog(frame);
                    // initialize already ends with refreshControls, so a new instance only
                    // refreshes again here when DebugFlags.enabled is set.
                    if (DebugFlags.enabled)
                    {
                        // Update the settings
                        refreshControls();
                    }
                }
                else
                {
                    // Dialog already exists, refresh the controls immediately
                    refreshControls();
                }

                // Page 3 holds the account fields, and opening it directly turns on the stricter
                // account checks in saveSettings.
                if (page == 3)
                {
                    strictMode = true;
                }
                // Pre-select the page we're showing
                instance.showPage(page);

                // Center relative to the frame
                instance.setLocationRelativeTo(frame);

                // Show the dialog
                instance.setVisible(true);

                // Closed with the window's close button: count it as cancelled
                if (dialogResult == 0)
                {
                    // The dialog is modal, so control reaches this point only after it has been
                    // hidden; a result still at 0 means the window was closed without OK or
                    // Cancel.
                    strictMode = false;
                    dialogResult = 2;
                }
                // Reports that the dialog was shown, whether the user confirmed or cancelled;
                // callers read dialogResult to tell the two apart.
                return true;
            }
        }
        else
        {
            // Already open: nothing new is shown, yet the call still counts as success.
            return true;
        }

        // Only a failed loadSettings leads here; the result is reset so that the next call tries
        // again.
        dialogResult = 2;
        return false;
    }

    /**
     * Creates a new instance of this dialog
     * @param frame The parent frame
     */
    private OptionsDialog(Frame frame)
    {
        // The true argument makes the dialog modal, and entry 49 after StringDecoder.decode
        // becomes its title; initialize then reads the static setting fields, so loadSettings must
        // have run before construction, as showDialog ensures.
        super(frame,StringDecoder.decode(stringTable[49]),true);
        this.initialize();
    }

    /**
     * Loads stored application settings
     */
    private static boolean loadSettings()
    {
        // DebugFlags.enabled is read once, and the switch below uses it to decide whether a
        // matched case stops or continues into the later cases.
        boolean debug = DebugFlags.enabled;
        // Read the application settings
        modeSetting = AppSettings.mode().getValue();
        sizeValue = AppSettings.size().getValue();
        count = AppSettings.count().getValue();
        alternateCount = AppSettings.alternateCount().getValue();
        choiceValue = AppSettings.choice().getValue();
        enabledFlag = AppSettings.enabled().getValue();
        flagValue = AppSettings.flag().getValue();
        styleValue = AppSettings.style().getValue();
        optionFlag = AppSettings.optionFlag().getValue();
        optionFlag2 = AppSettings.optionFlag2().getValue();
        useDocumentFormat = AppSettings.useDocumentFormat().getValue();

        // With an active document whose settings allow it, the date format comes from that
        // document instead of from the application settings.
        ActiveDocument doc = SPVFrame.getActiveDocument();
        // Use document format if option specifies it and an active document is available
        if (useDocumentFormat && (doc != null))
        {
            DateFormatKind dateFormats = doc.getDateFormat();
            String formatName;
            // The document format's enum ordinal is mapped through FormatIndexMap.caseIndex to a
            // case number: 1 selects formatKeyA with key 1, 2 selects formatKeyB with key 2, and
            // any other value selects formatKeyC with key 0.
            switch (FormatIndexMap.caseIndex[dateFormats.getFormatFirst().ordinal()])
            {
                case 1:
                    formatName = formatKeyA;
                    formatKey = stringTable[1];
                    // Without the debug flag the case stops here; with it, control continues into
                    // the later cases and ends with the default's values.
                    if (!debug)
                        break;
                case 2:
                    formatName = formatKeyB;
                    formatKey = stringTable[2];
                    if (!debug)
                        break;
                default:
                    formatName = formatKeyC;
                    formatKey = stringTable[0];
            }

            // Retrieve the document's format with correct format name
            formatValue = DateFormatHelper.formatFor(dateFormats.getValue(), formatName);
            // The separator comes from the document as well, so the dialog starts with the
            // document's complete date style.
            dateSeparator = dateFormats.getDateSeparator();
            // With the debug flag, the document values just derived are replaced by the stored
            // application values.
            if (debug)
            {
                // Use the application settings instead
                formatValue = AppSettings.dateFormat().getValue();
                dateSeparator = AppSettings.dateSeparator().getValue();
                formatKey = AppSettings.formatKey().getValue();
            }
        }
        else
        {
            // Default format and separator to the application settings
            formatValue = AppSettings.dateFormat().getValue();
            // No document, or the option is off: format, separator and key all come from
            // AppSettings.
            dateSeparator = AppSettings.dateSeparator().getValue();
            formatKey = AppSettings.formatKey().getValue();
        }

        // The account values are read on every call, whatever page will be shown.
        userName = AppSettings.userName().getValue();
        secretValue = AppSettings.secret().getValue();
        limitValue = AppSettings.limit().getValue();
        passwordValue = AppSettings.password().getValue();


        // Refresh the date format combo box
        updateDateFormats();
        // updateDateFormats has just refilled formatCombo; it does nothing on the first call,
        // before any controls exist.
        return true;
    }

    /**
     * Store settings from the controls into application settings
     */
    private static boolean saveSettings()
    {
        // Saving goes in three steps: validate the account input and return false on failure, read
        // every control into the static fields, then clamp and write everything to AppSettings.
        boolean debug = DebugFlags.enabled;
        // These fields change even when a later check fails, but nothing reaches AppSettings
        // before that check passes.
        userName = userField.getText();
        secretValue = secretField.getText();
        try
        {
            // Non-numeric text shows a level 20 message with the exception text and returns false,
            // so actionPerformed leaves the dialog open for correction.
            limitValue = Integer.parseInt(limitField.getText());
        }
        catch (NumberFormatException e)
        {
            MessageLog.show(20, e.getMessage());
            return false;
        }

        // Strict mode rejects a user name that equals the stored default or has fewer than 6
        // characters, and a secret shorter than 3 characters; for example, user "abcde" fails
        // because 5 < 6.
        if (strictMode &&
                (AppSettings.userName().isDefault(userName) || (userName.length() < 6) || (secretValue.length() < 3)))
        {
            // Same message level as the parse failure above; the false result keeps the dialog
            // open.
            MessageLog.show(
                    20,
                    stringTable[20]);
            return false;
        }

        // The typed password is taken only while the password row is visible; otherwise the stored
        // raw value is written back unchanged, so a hidden field never overwrites the stored
        // password.
        if (showPasswordCheck.isSelected())
        {
            passwordValue = new String(passwordField.getPassword());
            if (debug)
            {
                // Don't change the password
                passwordValue = AppSettings.password().getRawValue();
            }
        }
        else
        {
            // Don't change the password
            passwordValue = AppSettings.password().getRawValue();
        }

        // refreshControls always selects one of the two mode radios, so this group has a selection
        // to read.
        modeSetting = optionGroup.getSelection().getActionCommand();
        // Only the second mode uses the number and unit fields; the first mode is stored just as
        // its command.
        if (modeSetting.equals(StringDecoder.decode(stringTable[14])))
        {
            String unitString = (String) unitCombo.getSelectedItem();
            String valueString = valueField.getText();
            // Unit entry 10 stores the number as count with mode entry 19, and any other unit
            // stores it as alternateCount with mode entry 15; refreshControls reads the same pairs
            // back.
            if (unitString.equals(StringDecoder.decode(stringTable[10])))
            {
                // An empty field counts as 1, so clearing the field never stores 0.
                count = (valueString.length() > 0) ? Integer.parseInt(valueString) : 1;
                modeSetting=stringTable[19];
                if (debug)
                {
                    alternateCount = (valueString.length() > 0) ? Integer.parseInt(valueString) : 1;
                    modeSetting = stringTable[15];
                }
            }
            else
            {
                // Only alternateCount changes here; count keeps its loaded value.
                alternateCount = (valueString.length() > 0) ? Integer.parseInt(valueString) : 1;
                modeSetting= stringTable[15];
            }
        }

        // An empty size field counts as 1; the range check further down then clamps the result to
        // between 1 and 100.
        sizeValue = (countField.getText().length() > 0) ? Integer.parseInt(countField.getText()) : 1;
        // The selected combo item is stored as it stands, with no mapping.
        choiceValue = (String) choiceCombo.getSelectedItem();
        enabledFlag = enabledCheck.isSelected();
        flagValue = flagCheck.isSelected();
        // refreshControls always selects one of the four style radios, so this group has a
        // selection to read.
        styleValue = styleGroup.getSelection().getActionCommand();
        // Both option checkboxes on the style page are read directly.
        optionFlag = optionFlagCheck.isSelected();
        optionFlag2 = optionFlagCheck2.isSelected();

        // Determine new date format key
        formatKey = formatGroup.getSelection().getActionCommand();
        // Maps the selected radio's command back to its stringTable key: formatKeyA gives key 1,
        // formatKeyB gives key 2 and anything else gives key 0, the same pairing that loadSettings
        // uses in the other direction.
        String selectedKey;
        keySelection:
        {
            // Without the debug flag a match on formatKeyA leaves the block; with it, the
            // formatKeyB test below also runs and its else branch sets key 0.
            if (formatKey.equals(formatKeyA))
            {
                selectedKey = stringTable[1];
                if (!debug)
                    break keySelection;
            }
            if (formatKey.equals(formatKeyB))
            {
                selectedKey = stringTable[2];
                if (debug)
                {
                    selectedKey = stringTable[0];
                }
            }
            else
            {
                selectedKey = stringTable[0];
            }
        }
        // The format key goes to AppSettings right away, ahead of the other settings written
        // below.
        AppSettings.formatKey().setValue(selectedKey);

        // Update the format
        formatValue = DateFormatHelper.formatFor(formatCombo.getSelectedIndex(), selectedKey);

        // Update the date separator
        dateSeparator = (String) separatorCombo.getSelectedItem();
        // The document-format option only takes effect the next time loadSettings runs, when the
        // dialog is next opened.
        useDocumentFormat = documentFormatCheck.isSelected();

        // Ensure values are within range
        rangeCheck:
        {
            // Keeps sizeValue between 1 and 100: 0 becomes 1 and 250 becomes 100.
            if (sizeValue < 1)
            {
                sizeValue = 1;
                // Without the debug flag a value raised to 1 skips the upper test; with it, the
                // upper test also runs and leaves 1 unchanged.
                if (!debug)
                    break rangeCheck;
            }
            if (sizeValue > 100)
            {
                sizeValue = 100;
            }
        }

        // Both counts get a lower bound of 1 only; their upper limit comes from the number fields.
        count = (count < 1) ? 1 : count;
        alternateCount = (alternateCount < 1) ? 1 : alternateCount;

        // Store application settings again with new values
        AppSettings.mode().setValue(modeSetting);
        // Each static field is written to its matching AppSettings entry, so a value set earlier
        // in this method is the one that is stored.
        AppSettings.size().setValue(sizeValue);
        AppSettings.count().setValue(count);
        AppSettings.alternateCount().setValue(alternateCount);
        AppSettings.choice().setValue(choiceValue);
        AppSettings.enabled().setValue(enabledFlag);
        AppSettings.flag().setValue(flagValue);
        AppSettings.style().setValue(styleValue);
        AppSettings.dateFormat().setValue(formatValue);
        AppSettings.dateSeparator().setValue(dateSeparator);
        AppSettings.dateSeparator().setValue(dateSeparator);
        AppSettings.useDocumentFormat().setValue(useDocumentFormat);
        AppSettings.optionFlag().setValue(optionFlag);
        AppSettings.optionFlag2().setValue(optionFlag2);
        AppSettings.userName().setValue(userName);
        AppSettings.secret().setValue(secretValue);
        AppSettings.limit().setValue(limitValue);
        AppSettings.password().setValue(passwordValue);
        // True tells actionPerformed to hide the dialog and set the result to 1.
        return true;
    }

    /**
     * React to button clicks
     * @param actionEvent The action event
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Commands are checked in order: Cancel, OK, Reset, then the option checkbox; without the
        // debug flag each matched branch returns before the next check.
        boolean debug = DebugFlags.enabled;
        // Buttons report the label that createButton set, and the option checkbox reports its own
        // command.
        String command = actionEvent.getActionCommand();

        // Cancel writes nothing; values already reset through Reset stay reset, because Reset
        // changes AppSettings directly.
        if (command.equals(cancelCommand))
        {
            // Cancel the dialog
            strictMode = false;
            setVisible(false);
            // The blocked showDialog call only resumes after this handler returns, so it sees this
            // 2 and does not treat the close as a window close.
            dialogResult = 2;

            if (!debug)
                return;
        }

        // A failed save returns before hiding, so the dialog stays open with the user's input and
        // strictMode still set.
        if (command.equals(okCommand))
        {
            if (!saveSettings())
            {
                return;
            }
            strictMode = false;
            // OK was clicked
            setVisible(false);
            // Result 1 tells showDialog's caller that new settings were stored.
            dialogResult = 1;

            if (!debug)
                return;
        }

        // Reset offers three answers: Yes resets every page, No only the page now shown, and
        // Cancel or closing the prompt changes nothing.
        if (command.equals(resetCommand))
        {
            // Prompt for reset
            strictMode = false;

            // The prompt text joins entries 27 and 30, and entry 28 is its title.
            switch (JOptionPane.showConfirmDialog(
                    this,
                    StringDecoder.decode(stringTable[27]) +
                            StringDecoder.decode(stringTable[30]),
                    StringDecoder.decode(stringTable[28]),
                    JOptionPane.YES_NO_CANCEL_OPTION))
            {
                case JOptionPane.YES_OPTION:
                    // Each resetSettings call also reloads and refreshes every control, so this
                    // sequence reloads four times and ends with all pages at their defaults.
                    resetSettings(0);
                    resetSettings(1);
                    resetSettings(2);
                    resetSettings(3);
                    // Only the visible page is laid out and repainted again; the hidden pages are
                    // laid out when showPage swaps them in.
                    currentPage.revalidate();
                    currentPage.repaint();
                    if (debug)
                    {
                        // With the debug flag, the current page is reset once more and repainted
                        // again.
                        resetSettings(selectedPage);
                        // Re-paint the whole dialog
                        currentPage.revalidate();
                        currentPage.repaint();
                    }
                    break;
                // selectedPage tracks the page shown, so No limits the reset to that page's group
                // of settings in resetSettings.
                case JOptionPane.NO_OPTION:
                    // Changes the setting(s) of the current page only
                    resetSettings(selectedPage);
                    // Repaint the entire dialog page
                    currentPage.revalidate();
                    currentPage.repaint();
                    break;
                // A cancelled or closed prompt leaves every setting untouched.
                default:
                    // No reset
                    break;
            }
            if (!debug)
                return;
        }

        // buildStylePage registers this dialog on optionFlagCheck, whose label is entry 31; the
        // command is compared with that label after StringDecoder.decode.
        if (command.equals(StringDecoder.decode(stringTable[31])))
        {
            // Set the style select radios accordingly
            setStyleEnabled();

            // When the option is switched on, a level 10 message shows entry 29.
            if (optionFlagCheck.isSelected())
            {
                MessageLog.show(
                        10,
                        stringTable[29]);
            }
        }

    }

    /**
     * Enables the style radio buttons unless the option checkbox is selected
     */
    private static void setStyleEnabled()
    {
        // While optionFlagCheck is selected all four style radios are disabled, and they are
        // enabled again once it is cleared; the selected style itself stays as it is.
        boolean forceEnable = !optionFlagCheck.isSelected();

        // Enable-disable the settings for the style
        radioNone.setEnabled(forceEnable);
        radioFirst.setEnabled(forceEnable);
        radioSecond.setEnabled(forceEnable);
        radioThird.setEnabled(forceEnable);
    }

    /**
     * Shows the given settings page
     * @param page The number of the page to show
     */
    private void showPage(int page)
    {
        // Exactly one page sits in the content pane at a time: the old one is removed before the
        // new one is added under the same layout constraint, entry 39.
        boolean debug = DebugFlags.enabled;
        if (null != currentPage)
        {
            getContentPane().remove(currentPage);
        }

        selectedPage = page;
        // Page numbers 0 to 3 match the sidebar order; any other number, such as -1 from a cleared
        // list, matches no case, so the previous page is simply added again.
        switch (selectedPage)
        {
            case 0:
                currentPage = generalPage;
                // Without the debug flag each case stops after its own page; with it, control runs
                // through the later cases and currentPage ends as accountPage.
                if (!debug)
                    break;
            case 1:
                currentPage = stylePage;
                if (!debug)
                    break;
            case 2:
                currentPage = datePage;
                if (!debug)
                    break;
            case 3:
                currentPage = accountPage;
        }
        getContentPane().add(currentPage, stringTable[39]);
        // Keeps the sidebar in step when a page is chosen in code; a selection that is already at
        // this index fires no event, so valueChanged does not call back without end.
        pageList.setSelectedIndex(selectedPage);

        // A page swap changes the components in the container, so the new page is laid out and
        // repainted again.
        currentPage.revalidate();
        currentPage.repaint();
    }

    /**
     * Callback function that is invoked when the list selection is changed
     * Here, we show the appropriate dialog page
     * @param listSelectionEvent The selection event
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
        // A change in the sidebar selection shows the page with the same index; initialize
        // attaches this listener only after its own showPage(0).
        showPage(pageList.getSelectedIndex());
    }

    /**
     * Resets application settings controlled by a page to defaults
     *
     * @param page The page for which to reset the settings
     */
    private void resetSettings(int page)
    {
        // Reset changes AppSettings immediately, then reloads the static fields and refreshes
        // every control so the controls show the defaults.
        boolean debug = DebugFlags.enabled;
        // Reset the settings of the page
        switch (page)
        {
            // General Page
            case 0:
                // Page 0 owns the mode, size, counts, choice and the two general flags.
                AppSettings.mode().reset();
                AppSettings.size().reset();
                AppSettings.count().reset();
                AppSettings.alternateCount().reset();
                AppSettings.choice().reset();
                AppSettings.enabled().reset();
                AppSettings.flag().reset();
                // Without the debug flag each case stops after its own group; with it, control
                // runs on through the following groups up to page 3.
                if (!debug)
                    break;
            case 1:
                // Page 1 owns the style and the two option flags.
                AppSettings.style().reset();
                AppSettings.optionFlag().reset();
                AppSettings.optionFlag2().reset();
                if (!debug)
                    break;
            case 2:
                // Page 2 owns the date format, separator, format key and the document-format
                // option.
                AppSettings.dateFormat().reset();
                AppSettings.dateSeparator().reset();
                AppSettings.formatKey().reset();
                AppSettings.useDocumentFormat().reset();
                if (!debug)
                    break;
            case 3:
                // Page 3 owns the account values, the password included.
                AppSettings.userName().reset();
                AppSettings.secret().reset();
                AppSettings.limit().reset();
                AppSettings.password().reset();
                break;
            // An unknown page resets nothing, yet the reload and refresh below still run.
            default:
                break;
        }
        // The static fields are refreshed from AppSettings before the controls read them, so the
        // controls show the new defaults.
        loadSettings();
        refreshControls();
    }

    /**
     * Sets the controls on the pages according to their underlying settings
     */
    private static void refreshControls()
    {
        // Copies every static setting field into its control and needs the controls to exist, so
        // it runs only after the dialog has been built.
        boolean debug = DebugFlags.enabled;
        /////////////////////////////////////////////////////////////////
        // Update general page settings
        /////////////////////////////////////////////////////////////////

        // Update mode selection and size
        boolean flagSet = modeSetting.equals(StringDecoder.decode(stringTable[8]));
        // optionTwo is selected for any mode other than entry 8, matching how buildGeneralPage
        // starts out.
        optionOne.setSelected(flagSet);
        optionTwo.setSelected(!flagSet);
        countField.setText(Integer.toString(sizeValue));

        // Update range info
        if (modeSetting.equals(stringTable[15]))
        {
            // Mode entry 15 shows alternateCount with unit entry 13, and any other mode shows
            // count with unit entry 10, the reverse of the mapping in saveSettings.
            valueField.setText(Integer.toString(alternateCount));
            unitCombo.setSelectedItem(StringDecoder.decode(stringTable[13]));
            if (debug)
            {
                // Load normal settings
                valueField.setText(Integer.toString(count));
                unitCombo.setSelectedItem(StringDecoder.decode(stringTable[10]));
            }
        }
        else
        {
            // Load normal settings
            valueField.setText(Integer.toString(count));
            unitCombo.setSelectedItem(StringDecoder.decode(stringTable[10]));
        }
        // For a non-editable JComboBox, setSelectedItem ignores a value that is not in its list,
        // so an unknown stored choice keeps the previous selection.
        choiceCombo.setSelectedItem(choiceValue);
        enabledCheck.setSelected(enabledFlag);
        flagCheck.setSelected(flagValue);

        /////////////////////////////////////////////////////////////////
        // Update style page settings
        /////////////////////////////////////////////////////////////////

        // Select style settings
        styleSelection:
        {
            // Style entry 32 selects radioFirst, 34 radioSecond and 33 radioThird, and any other
            // value selects radioNone; formatGroup-style grouping through styleGroup clears the
            // other radios.
            if (styleValue.equals(StringDecoder.decode(stringTable[32])))
            {
                radioFirst.setSelected(true);
                if (!debug)
                    break styleSelection;
            }

            if (styleValue.equals(StringDecoder.decode(stringTable[34])))
            {
                radioSecond.setSelected(true);
                if (!debug)
                    break styleSelection;
            }

            if (styleValue.equals(StringDecoder.decode(stringTable[33])))
            {
                radioThird.setSelected(true);
                if (debug)
                {
                    // Select the None option
                    radioNone.setSelected(true);
                }
            }
            else
            {
                // Select the None option
                radioNone.setSelected(true);
            }
        }

        /////////////////////////////////////////////////////////////////
        // Update date page settings
        /////////////////////////////////////////////////////////////////

        // Select format settings
        firstFormatRadio.setSelected(formatKey.equals(stringTable[1]));
        // Key 1 selects the first radio, 2 the second and 0 the third; a false argument cannot
        // clear a ButtonGroup selection, so an unknown key leaves the previous radio selected.
        secondFormatRadio.setSelected(formatKey.equals(stringTable[2]));
        // Only a key of 0 selects the third radio, the one paired with formatKeyC.
        thirdFormatRadio.setSelected(formatKey.equals(stringTable[0]));

        /////////////////////////////////////////////////////////////////
        // Update date settings
        /////////////////////////////////////////////////////////////////

        int detectedKey = DateFormatHelper.detectKey();
        // A detected index selects that entry directly; -1 falls back to the default format of the
        // current key.
        if (detectedKey != -1)
        {
            formatCombo.setSelectedIndex(detectedKey);
            if (debug)
            {
                // Select the default format of the current key
                formatCombo.setSelectedItem(DateFormatHelper.formatDefault(formatKey));
            }
        }
        else
        {
            // Select the default format of the current key
            formatCombo.setSelectedItem(DateFormatHelper.formatDefault(formatKey));
        }

        // Load date separator
        separatorCombo.setSelectedItem(dateSeparator);

        /////////////////////////////////////////////////////////////////
        // Update options page settings
        /////////////////////////////////////////////////////////////////

        optionFlagCheck.setSelected(optionFlag);
        // Called after the checkbox has its new state, so the style radios are enabled or disabled
        // to match the loaded flag.
        setStyleEnabled();
        optionFlagCheck2.setSelected(optionFlag2);

        /////////////////////////////////////////////////////////////////
        // Update account page settings
        /////////////////////////////////////////////////////////////////

        userField.setText(userName);
        // The secret is shown as plain text in an ordinary input field.
        secretField.setText(secretValue);
        // The limit is shown as a decimal integer, the form that saveSettings parses back.
        limitField.setText(Integer.toString(limitValue));
        // A password still at its default is shown as empty, so the checkbox starts cleared and
        // the password row hidden; any other non-empty value checks the box.
        if (AppSettings.password().isDefault())
        {
            passwordValue = "";
        }
        showPasswordCheck.setSelected(!passwordValue.equals(""));
        passwordField.setText(passwordValue);
        // Adds or removes the password row to match the checkbox just set.
        updatePasswordVisibility();
    }

    /**
     * Initialize the dialog's controls and layout
     */
    private void initialize()
    {
        // Set the dialog to non-resizable
        setResizable(false);
        // Size is fixed and passes through UiHelper.scale, so the dialog grows with that scale
        // factor.
        setSize((int) UiHelper.scale(430f),(int) UiHelper.scale(320f));

        /////////////////////////////////////////////////////////////////
        // Create the panel on the left
        /////////////////////////////////////////////////////////////////

        // List Model
        Vector<String> listItems = new Vector<String>();
        // List order is the page order used by showPage: index 0 general, 1 style, 2 date, 3
        // account; entries 42 and 23 also serve as the date and account page headers.
        listItems.add(StringDecoder.decode(stringTable[45]));
        listItems.add(StringDecoder.decode(stringTable[43]));
        listItems.add(StringDecoder.decode(stringTable[42]));
        listItems.add(StringDecoder.decode(stringTable[23]));

        // Create the list
        pageList = new JList<String>(listItems);
        // The preferred size is fixed at 120 by 40 pixels, so a long list scrolls instead of
        // widening the sidebar.
        JScrollPane listScroller = new JScrollPane(pageList);
        listScroller.setPreferredSize(new Dimension(120, 40));
        listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel sidebarPanel = new JPanel();
        sidebarPanel.setLayout(new BoxLayout(sidebarPanel, BoxLayout.PAGE_AXIS));

        // setLabelFor links the label to the list for accessibility and mnemonics.
        JLabel sidebarLabel = new JLabel(StringDecoder.decode(stringTable[40]));
        sidebarLabel.setLabelFor(pageList);
        sidebarPanel.add(sidebarLabel);
        sidebarPanel.add(Box.createRigidArea(new Dimension(0,5)));
        sidebarPanel.add(listScroller);
        // Empty border of 10 pixels on each side keeps the list off the dialog's edges.
        sidebarPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        /////////////////////////////////////////////////////////////////
        // Create the dialog's control panels for settings
        /////////////////////////////////////////////////////////////////

        buildControls();

        // Show the first page by default
        showPage(0);

        /////////////////////////////////////////////////////////////////
        // Create the panel of buttons at the bottom
        /////////////////////////////////////////////////////////////////

        JPanel buttonPanel = new JPanel();
        // Buttons are laid out in a row from left to right, with 10-pixel gaps between them.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        // The glue takes up the free width, so the three buttons sit at the right.
        buttonPanel.add(Box.createHorizontalGlue());
        // Each button's label is also its action command, which is what actionPerformed compares
        // against.
        JButton resetButton = createButton(resetCommand);
        JButton cancelButton = createButton(cancelCommand);
        JButton okButton = createButton(okCommand);
        buttonPanel.add(resetButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(cancelButton);

        /////////////////////////////////////////////////////////////////
        // Add all panels to the content pane
        /////////////////////////////////////////////////////////////////

        Container cPane = getContentPane();
        // A JDialog content pane uses BorderLayout by default, so entries 44, 39 and 41 act as
        // region constraints; 39 must match the one that showPage uses.
        cPane.add(sidebarPanel, stringTable[44]);
        // showPage(0) has already added this page under the same constraint, so adding it again
        // only puts it back in place.
        cPane.add(currentPage, stringTable[39]);
        // The button row goes into its own region, separate from the page area that showPage
        // swaps.
        cPane.add(buttonPanel, stringTable[41]);

        // Listen for changes in the list selection
        pageList.addListSelectionListener(this);

        // This makes pressing "Enter" work the same as clicking OK
        getRootPane().setDefaultButton(okButton);

        // Runs once the last control exists, so every control starts from the values loaded just
        // before construction.
        refreshControls();
    }

    /**
     * Creates all of the dialog's controls
     */
    private void buildControls() {
        // The width factor is 1.3 when UiHelper.isSupportedLocale is true and 1.0 otherwise; if
        // UiHelper.scale(220f) returns 220, rows are 286 pixels wide with the factor and 220
        // without, while the height stays 30.
        double scale = UiHelper.isSupportedLocale() ? 1.3 : 1.0;
        Dimension mainFieldSize = new Dimension((int)(UiHelper.scale(220f)*scale), 30);

        // Every page gets the same row size and a 12-pixel gap below its header.
        buildGeneralPage(mainFieldSize, 12);
        buildStylePage(mainFieldSize, 12);
        buildDatePage(mainFieldSize, 12);
        buildAccountPage(mainFieldSize, 12);
    }

    /**
     * Labels go in a left column and fields in a right column, each label followed by a strut so
     * the two columns stay level; the password row is left out here and added later by
     * updatePasswordVisibility.
     */
    private void buildAccountPage(Dimension mainFieldSize, int verticalGap) {
        accountPage = createPage();

        // Column sizes pass through UiHelper.scale, so the columns keep their proportions on
        // scaled displays.
        int labelColWidth = (int) UiHelper.scale(65f);
        int fieldColWidth = (int) UiHelper.scale(160f);
        int labelColHeight = (int) UiHelper.scale(150f);
        int verticalSpacing = (int) UiHelper.scale(15f);

        labelColumn = new OptionsPanel(new Dimension(labelColWidth, labelColHeight), BoxLayout.Y_AXIS);
        fieldColumn = new OptionsPanel(new Dimension(fieldColWidth, labelColHeight), BoxLayout.Y_AXIS);
        fieldsPanel = new OptionsPanel(new Dimension(mainFieldSize.width, 200), BoxLayout.X_AXIS);

        // A small top strut lines the first label up with the first input field.
        labelColumn.addComponent(UiHelper.verticalStrut((int) UiHelper.scale(4f)));
        labelColumn.addLabel(StringDecoder.decode(stringTable[22]));
        labelColumn.addComponent(UiHelper.verticalStrut(verticalSpacing));
        // Each account field is a fresh InputField bound to this dialog, with a gap below it to
        // match the label strut.
        userField = new InputField(this, null);
        fieldColumn.addComponent(userField);
        fieldColumn.addComponent(UiHelper.verticalGap());

        labelColumn.addLabel(StringDecoder.decode(stringTable[25]));
        labelColumn.addComponent(UiHelper.verticalStrut(verticalSpacing));
        secretField = new InputField(this, null);
        fieldColumn.addComponent(secretField);
        fieldColumn.addComponent(UiHelper.verticalGap());

        labelColumn.addLabel(StringDecoder.decode(stringTable[21]));
        labelColumn.addComponent(UiHelper.verticalStrut(verticalSpacing));
        limitField = new InputField(this, null);
        fieldColumn.addComponent(limitField);
        fieldColumn.addComponent(UiHelper.verticalGap());

        // The password field is created here but placed on the page only by
        // updatePasswordVisibility.
        passwordField = new PasswordInputField(this, null);
        passwordField.enableInputMethods(true);
        showPasswordCheck = new JCheckBox(StringDecoder.decode(stringTable[26]));
        // The listener toggles whether the password row is visible.
        showPasswordCheck.addActionListener(new PasswordToggleListener(this));

        // The label text joins entries 24 and 6; entry 6 is also appended to both mode radio
        // labels.
        passwordLabel = new JLabel(StringDecoder.decode(stringTable[24])+stringTable[6]);

        fieldsPanel.addComponent(labelColumn);
        fieldsPanel.addComponent(fieldColumn);

        // The checkbox sits below the two columns, so adding and removing the password row never
        // moves it out of order.
        accountPage.addComponents(new Component[]{createHeaderLabel(StringDecoder.decode(stringTable[23])),
                Box.createVerticalStrut(verticalGap),
                fieldsPanel,
                showPasswordCheck});
    }

    /**
     * A selected checkbox appends the password label and field to the ends of the columns;
     * otherwise both are removed, and Container.remove does nothing for a component that is not a
     * child.
     */
    private static void updatePasswordVisibility()
    {
        if (showPasswordCheck.isSelected())
        {
            labelColumn.addComponent(passwordLabel);
            fieldColumn.addComponent(passwordField);
            if (DebugFlags.enabled)
            {
                labelColumn.remove(passwordLabel);
                fieldColumn.remove(passwordField);
            }
        }
        else
        {
            labelColumn.remove(passwordLabel);
            fieldColumn.remove(passwordField);
        }

        // Both the column and the outer panel are laid out again, so the page resizes to match the
        // added or removed row.
        labelColumn.revalidate();
        labelColumn.repaint();

        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    /**
     * Each row is its own horizontal panel: first mode with size, second mode with number and
     * unit, a flag, a choice combo and an enable checkbox, all below a bold header.
     */
    private void buildGeneralPage(Dimension mainFieldSize, int verticalGap) {
        generalPage = createPage();
        OptionsPanel changesPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        OptionsPanel rangePanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        OptionsPanel optionsPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        OptionsPanel operatorPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        OptionsPanel enablePanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        // The radio starts selected for mode entry 8, and entry 6 is then appended to its label.
        optionOne = changesPanel.addRadioButton(
                StringDecoder.decode(stringTable[8]),
                modeSetting.equals(StringDecoder.decode(stringTable[8])));
        StringBuffer text = new StringBuffer(optionOne.getText());
        text.append(stringTable[6]);
        optionOne.setText(text.toString());
        changesPanel.addLabel(StringDecoder.decode(stringTable[16]));
        // The size field is given the bounds 1 and 100, the same ones saveSettings uses when it
        // clamps sizeValue.
        countField = changesPanel.addNumberField(Integer.toString(sizeValue), 1, 100, 3);
        changesPanel.addLabel(StringDecoder.decode(stringTable[5]));
        changesPanel.setLayout(new BoxLayout(changesPanel, BoxLayout.X_AXIS));

        // Validate values
        if (count < 1)
        {
            count = 0;
        }

        if (alternateCount < 1)
        {
            alternateCount = 0;
        }

        // optionTwo starts selected for mode entry 19 or 15, the two values saveSettings stores
        // for the second mode.
        optionTwo = rangePanel.addRadioButton(
                StringDecoder.decode(stringTable[14]),
                modeSetting.equals(stringTable[19]) || modeSetting.equals(stringTable[15]));
        text = new StringBuffer(optionTwo.getText());
        text.append(stringTable[6]);
        optionTwo.setText(text.toString());
        rangePanel.addLabel(StringDecoder.decode(stringTable[3]));
        // Units entry 10 and entry 13 must match the strings that saveSettings and refreshControls
        // compare against.
        Vector<String> listItems = new Vector<String>();
        listItems.add(StringDecoder.decode(stringTable[10]));
        listItems.add(StringDecoder.decode(stringTable[13]));
        String rangeValue;
        String rangeOperator;
        // Mode entry 15 starts the field with alternateCount and unit entry 13; any other mode
        // starts it with count and unit entry 10.
        if (modeSetting.equals(stringTable[15]))
        {
            // Load save settings
            rangeValue = Integer.toString(alternateCount);
            rangeOperator = StringDecoder.decode(stringTable[13]);
            if (DebugFlags.enabled)
            {
                // Load save settings
                rangeValue = Integer.toString(count);
                rangeOperator = StringDecoder.decode(stringTable[10]);
            }
        }
        else
        {
            // Load save settings
            rangeValue = Integer.toString(count);
            rangeOperator = StringDecoder.decode(stringTable[10]);
        }
        // This number field is given the same bounds of 1 and 100 as the size field.
        valueField = rangePanel.addNumberField(rangeValue, 1, 100, 3);
        rangePanel.addLabel(" "); // Separator
        unitCombo = rangePanel.addComboBox(listItems, rangeOperator);
        // The listener receives this dialog and reaches the counts and valueField through the
        // static accessors at the end of the class.
        unitCombo.addItemListener(new UnitChangeListener(this));
        // Sets both radios from the same test again, so exactly one starts selected even when the
        // mode matches neither earlier test.
        boolean flagSet = modeSetting.equals(StringDecoder.decode(stringTable[8]));
        optionOne.setSelected(flagSet);
        optionTwo.setSelected(!flagSet);
        // The group is filled after both radios are selected, so it keeps the one that is
        // selected.
        optionGroup = new ButtonGroup();
        optionGroup.add(optionOne);
        optionGroup.add(optionTwo);
        flagCheck = optionsPanel.addCheckBox(
                StringDecoder.decode(stringTable[7]),
                flagValue);
        // The combo offers entries 4 and 12, and choiceValue selects one of them only when it
        // equals one.
        Vector<String> operatorItems = new Vector<String>();
        operatorItems.add(StringDecoder.decode(stringTable[4]));
        operatorItems.add(StringDecoder.decode(stringTable[12]));
        operatorPanel.addLabel(StringDecoder.decode(stringTable[9]));
        choiceCombo = operatorPanel.addComboBox(operatorItems, choiceValue);
        operatorPanel.addLabel(StringDecoder.decode(stringTable[17]));
        // The checkbox starts with the loaded enabledFlag value.
        enabledCheck = enablePanel.addCheckBox(StringDecoder.decode(stringTable[11]),
                enabledFlag);
        generalPage.addComponents(new Component[]{createHeaderLabel(StringDecoder.decode(stringTable[18])),
                Box.createVerticalStrut(verticalGap),
                changesPanel,
                rangePanel,
                optionsPanel,
                operatorPanel,
                enablePanel});
    }

    private void buildStylePage(Dimension mainFieldSize, int verticalGap)
    {
        // DebugFlags.enabled decides whether each match below leaves the block or goes on to test
        // the later styles.
        boolean debug = DebugFlags.enabled;
        stylePage = createPage();
        OptionsPanel stylePanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        // The four style names double as radio labels and as the stored style values.
        String styleNone = StringDecoder.decode(stringTable[37]);
        String styleFirst = StringDecoder.decode(stringTable[32]);
        String styleSecond = StringDecoder.decode(stringTable[34]);
        String styleThird = StringDecoder.decode(stringTable[33]);
        // The sample text stays empty unless styleValue matches one of the styles below.
        String sampleText = "";
        sampleSelection:
        {
            // None leaves the sample empty, and each of the other three styles shows its styleKey
            // sample text.
            if (styleValue.equals(styleNone))
            {
                sampleText = "";
                if (!debug)
                    break sampleSelection;
            }

            if (styleValue.equals(styleFirst))
            {
                sampleText = styleKeyA;

                if (!debug)
                    break sampleSelection;
            }

            if (styleValue.equals(styleSecond))
            {
                sampleText = styleKeyB;
                if (!debug)
                    break sampleSelection;
            }

            if (styleValue.equals(styleThird))
            {
                sampleText = styleKeyC;
            }
        }

        // The sample label uses an image loaded from the application directory plus the path in
        // entry 35.
        iconLabel = stylePanel.addIconLabel(sampleText,
                new ImageIcon(UiHelper.getAppDir() + stringTable[35]));
        // Each radio starts selected when its name equals styleValue; refreshControls sets the
        // final selection again later.
        radioNone = stylePanel.addRadioButton(styleNone, styleValue.equals(styleNone));
        radioFirst = stylePanel.addRadioButton(styleFirst, styleValue.equals(styleFirst));
        radioSecond = stylePanel.addRadioButton(styleSecond, styleValue.equals(styleSecond));
        radioThird = stylePanel.addRadioButton(styleThird, styleValue.equals(styleThird));
        // Grouping makes the four style radios mutually exclusive, so saveSettings reads exactly
        // one action command.
        styleGroup = new ButtonGroup();
        styleGroup.add(radioNone);
        styleGroup.add(radioFirst);
        styleGroup.add(radioSecond);
        styleGroup.add(radioThird);
        // Each style radio gets its own listener object bound to this dialog.
        radioNone.addActionListener(new NoneStyleListener(this));
        radioFirst.addActionListener(new FirstStyleListener(this));
        radioSecond.addActionListener(new SecondStyleListener(this));
        radioThird.addActionListener(new ThirdStyleListener(this));
        OptionsPanel optionsPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        optionFlagCheck = optionsPanel.addCheckBox(
                StringDecoder.decode(stringTable[31]),
                optionFlag);
        // Toggling this checkbox runs actionPerformed, which enables or disables the style radios
        // and may show a message.
        optionFlagCheck.addActionListener(this);
        OptionsPanel optionsPanel2 = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        optionFlagCheck2 = optionsPanel2.addCheckBox(
                StringDecoder.decode(stringTable[36]),
                optionFlag2);
        // The sample label sits above the four radios, followed by the two option rows.
        stylePage.addComponents(new Component[]{createHeaderLabel(StringDecoder.decode(stringTable[38])),
                Box.createVerticalStrut(verticalGap),
                iconLabel,
                radioNone,
                radioFirst,
                radioSecond,
                radioThird,
                optionsPanel,
                optionsPanel2});
    }

    private void buildDatePage(Dimension mainFieldSize, int verticalGap) {
        // Radios are added straight to the page without row panels, so they stack down the
        // vertical layout.
        datePage = createPage();
        datePage.add(createHeaderLabel(StringDecoder.decode(stringTable[42])));
        datePage.add(Box.createVerticalStrut(verticalGap));
        datePage.addLabel(StringDecoder.decode(stringTable[47]));
        // All three format radios start unselected, and refreshControls selects one from
        // formatKey.
        firstFormatRadio = datePage.addRadioButton(formatKeyA, false);
        secondFormatRadio = datePage.addRadioButton(formatKeyB, false);
        thirdFormatRadio = datePage.addRadioButton(formatKeyC, false);
        // One listener object serves all three radios.
        ActionListener listener = new FormatChangeListener(this);
        firstFormatRadio.addActionListener(listener);
        secondFormatRadio.addActionListener(listener);
        thirdFormatRadio.addActionListener(listener);
        // The group keeps at most one format radio selected.
        formatGroup = new ButtonGroup();
        formatGroup.add(firstFormatRadio);
        formatGroup.add(secondFormatRadio);
        formatGroup.add(thirdFormatRadio);

        // Load date settings
        String formatName = AppSettings.dateFormat().getValue();
        // The stored separator selects the separator combo's first item and is also handed to its
        // listener.
        String separatorName = AppSettings.dateSeparator().getValue();

        // The list shows today's date formatted in every format for the stored key, so each item
        // is a sample the user can recognise.
        Vector<String> listItems = DateFormatHelper.formatAll(Calendar.getInstance().getTime(), AppSettings.formatKey().getValue());

        OptionsPanel formatPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        // The stored format name selects the starting combo item.
        formatCombo = formatPanel.addComboBox(listItems, formatName);
        OptionsPanel separatorPanel = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS);
        separatorPanel.addLabel(stringTable[48]);
        // Separator choices come from StringDecoder.dateSeparators.
        separatorCombo = separatorPanel.addComboBox(StringDecoder.dateSeparators, separatorName);
        // The listener also receives the separator that was selected when the page was built.
        separatorCombo.addItemListener(new SeparatorChangeListener(this, separatorName));

        // The separator row is placed above the format row.
        datePage.add(separatorPanel);
        datePage.add(formatPanel);
        datePage.add(Box.createVerticalStrut(verticalGap));
        // Adding the checkbox to datePage below takes it out of the temporary OptionsPanel that
        // created it, because a Swing component has only one parent.
        documentFormatCheck = new OptionsPanel(mainFieldSize, BoxLayout.X_AXIS).addCheckBox(stringTable[46],
                useDocumentFormat);
        datePage.add(documentFormatCheck);
    }

    /**
     * Create a new page similar to all others
     * @return The new page panel
     */
    private OptionsPanel createPage()
    {
        // Every page gets the same 240 by 200 box, with a 25-pixel top border that leaves room
        // above its header.
        OptionsPanel page = new OptionsPanel(new Dimension(240, 200), BoxLayout.Y_AXIS);
        page.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
        return page;
    }

    /**
     * Creates a button with the given label and attached action listener
     * @param label The button label
     * @return The button
     */
    private JButton createButton(String label) {
        // The label doubles as action command, which ties the button to the string comparisons in
        // actionPerformed.
        JButton b = new JButton(label);
        b.setActionCommand(label);
        b.addActionListener(this);
        return b;
    }

    private JLabel createHeaderLabel(String text) {
        // Keeps the default font family and size and changes only the style to bold.
        JLabel headerLabel = new JLabel(text);
        headerLabel.setFont(new Font(headerLabel.getFont().getName(), Font.BOLD, headerLabel.getFont().getSize()));
        return headerLabel;
    }

    /**
     * Refills the date format combo box for the selected format key
     */
    private static void updateDateFormats()
    {
        // Does nothing until formatCombo exists, which covers the loadSettings call made before
        // the dialog is first built.
        boolean debug = DebugFlags.enabled;
        if (null != formatCombo)
        {
            String selectedKey;
            keySelection:
            {
                // The first radio gives key 1 and the second key 2; with neither selected the key
                // is 0, and without the debug flag a match leaves the block.
                if (firstFormatRadio.isSelected())
                {
                    selectedKey = stringTable[1];
                    if (!debug)
                        break keySelection;
                }

                if (secondFormatRadio.isSelected())
                {
                    selectedKey = stringTable[2];

                    if (!debug)
                        break keySelection;

                }

                selectedKey = stringTable[0];
            }


            // Get the currently selected format
            int selectedFormatIndex = formatCombo.getSelectedIndex();

            // Emptying the combo loses its selection, so the index is read just before this point.
            formatCombo.removeAllItems();
            fillItems:
            {
                // Refills the combo with today's date formatted in every format for the new key.
                Iterator<String> iterator = DateFormatHelper.formatAll(Calendar.getInstance().getTime(), selectedKey).iterator();
                while (iterator.hasNext())
                {
                    formatCombo.addItem(iterator.next());
                    // With the debug flag only the first format is added before leaving the loop.
                    if (debug)
                        break fillItems;
                }
                // A previous selection is restored at the same index and the method returns; -1,
                // meaning nothing was selected, falls through to the key's default format.
                if (-1 != selectedFormatIndex)
                {
                    // Restore the previous selection
                    formatCombo.setSelectedIndex(selectedFormatIndex);
                    if (!debug)
                        return;
                }
            }

            // Select the default format of the key
            formatCombo.setSelectedItem(DateFormatHelper.formatDefault(selectedKey));
        }
    }

    /**
     * Lets the password toggle listener update the password row without reaching the private
     * method.
     */
    static void updatePasswordFields() {
        updatePasswordVisibility();
    }

    /**
     * The accessors below give the listener classes in this package read access to the static
     * state; they return the current field values, not copies.
     */
    static int getAlternateCount() {
        return alternateCount;
    }

    static NumberField getValueField() {
        return valueField;
    }

    static int getCount() {
        return count;
    }

    static JLabel getIconLabel() {
        return iconLabel;
    }

    static String getStyleKeyA() {
        return styleKeyA;
    }

    static String getStyleKeyB() {
        return styleKeyB;
    }

    static String getStyleKeyC() {
        return styleKeyC;
    }

    /**
     * Called by the format listener after a format radio changes, to refill formatCombo.
     */
    static void reloadDateFormats() {
        updateDateFormats();
    }

    static JComboBox getSeparatorCombo() {
        return separatorCombo;
    }

    static Dimension getFieldSize() {
        return fieldSize;
    }

    // First decoding step: single characters are XORed with a fixed key
    private static char[] toXorBuffer(String string)
    {
        // An empty array is returned as it is, and any array of two or more characters comes back
        // unchanged; only a single character is XORed with 0x42.
        char[] buffer = string.toCharArray();
        if (buffer.length == 0) return buffer;
        int bufferLength;
        do
        {
            bufferLength = buffer.length;
            // The loop body runs once, because a length of zero has already returned.
            if (bufferLength >= 2)
            {
                return buffer;
            }
        }
        while (bufferLength == 0);

        // The one character is changed in place in the array returned by toCharArray.
        buffer[0] = (char) (buffer[0] ^ 0x42);
        return buffer;
    }


    // Second decoding step: every character is XORed with a rotating five-value key
    private static String fromXorBuffer(char[] encodedString)
    {
        // Each character is XORed in place with a key picked by its index mod 5, cycling through
        // 15, 54, 26, 3 and 66; index 6 gives 6 % 5 = 1 and so key 54. XOR is its own inverse, so
        // running the same pass twice restores the input.
        int encodedTextLength = encodedString.length;
        // An empty array yields an empty string without entering the loop.
        if (encodedTextLength == 0) return "";
        int index = 0;
        do
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 66;
                    break;
            }
            encodedString[index] = (char) (encodedString[index] ^ key);
            index++;
        }
        while (index < encodedTextLength);
        // Interning makes equal results share one String instance.
        return new String(encodedString).intern();
    }


}
