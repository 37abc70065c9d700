/*
 * Static helpers for the Swing settings layer. They build paths under the install directory, probe
 * whether the settings, data, log and cache files can be opened, supply layout struts and a
 * save-as dialog, check licenses and license status, and set up look-and-feel, default locale and
 * fonts. Most path and message text comes from the private strings table, which is filled when the
 * class loads by running each entry through decodeChars and then decodeString. initLookAndFeel
 * fills the list that isSupportedLocale checks, and it may set the default locale that applyFonts
 * reads, so it has to run before both. loadSession, the one instance method, copies a document's
 * disabled indices and flag into static state that isIndexEnabled and isFlagged read.
 */
package com.brabeza.settings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.brabeza.ActiveDocument;
import com.brabeza.SaveException;

/**
 * Apart from loadSession, which serves SessionListener, every member is static, so all instances
 * share one set of state.
 */
public class UiHelper implements SessionListener {
    public static final Color defaultBackground = Color.lightGray;
    public static final Color accentColor = Color.blue;

    /**
     * Stays null until applyFonts runs, so getCurrentFont returns null before then.
     */
    private static Font currentFont = null;
    /**
     * Multiplier used by scale(). It stays 1.0 unless initLookAndFeel takes its branch for a
     * nonzero getSystemFlag, which sets it to 1.2.
     */
    private static float scaleFactor = 1.0f;

    /**
     * Decodes directly instead of reading the strings table. Static fields are initialized in
     * textual order and the table is declared further down, so reading it here would find it still
     * null.
     */
    private static final String pathSuffix = decodeString(decodeChars("")) + Utils.fileSeparator;
    /**
     * Only initLookAndFeel fills this. Each call appends all six locales again, since a Vector
     * keeps duplicates; contains still answers correctly.
     */
    private static Vector<Locale> supportedLocales = new Vector<Locale>();
    /**
     * loadSession replaces this with the very list reference the document returns, so
     * isIndexEnabled reflects that list as it stands.
     */
    private static ArrayList<Integer> disabledIndices = new ArrayList<Integer>();
    private static boolean sessionFlag = false;
    private static boolean debugMode = false;

    public static float getScaleFactor() {
        return scaleFactor;
    }

    protected static void setScaleFactor(float factor) {
        scaleFactor = factor;
    }

    /**
     * Example: with the factor at 1.2, scale(10) gives 12.0, and verticalGap casts that to a
     * 12-pixel strut.
     */
    public static float scale(float value) {
        return value * scaleFactor;
    }

    /**
     * lastIndexOf returns -1 when there is no separator, and substring(0, -1) then throws; the
     * catch turns that, and a null argument, into "". With a "/" separator, "/a/b.txt" gives "/a",
     * or "/a/" when withSep is true.
     */
    public static String getParentPath(String file, boolean withSep) {
        try {
            int i = file.lastIndexOf(Utils.fileSeparator);
            return file.substring(0, i) + ((withSep) ? (Utils.fileSeparator) : "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * With no separator the result is "", not the whole input. Trailing spaces are stripped one at
     * a time, so "/a/b.txt  " gives "b.txt", and a path ending in a separator gives "".
     */
    public static String getFileName(String file) {
        int i = file.lastIndexOf(Utils.fileSeparator);
        if (i > -1) {
            String result = file.substring(i + 1, file.length());
            while (result.endsWith(" ")) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
        return "";
    }

    public static JButton createButton(String name, ActionListener listener) {
        JButton button = new JButton(name);
        // Using the label as the action command lets one shared listener tell buttons apart
        // through getActionCommand.
        button.setActionCommand(name);
        button.addActionListener(listener);
        return button;
    }

    public static Component horizontalGap() {
        // The horizontal gap is a fixed 5 pixels and is not scaled, unlike verticalGap.
        return horizontalStrut(5);
    }

    public static Component horizontalStrut(int width) {
        return Box.createRigidArea(new Dimension(width, 0));
    }

    public static Component verticalGap() {
        return verticalStrut((int) scale(10));
    }

    public static Component verticalStrut(int height) {
        return Box.createRigidArea(new Dimension(0, height));
    }

    /**
     * No separator is inserted here; the result is plain concatenation of the install directory
     * and a table entry. getConfigDir builds on this.
     */
    public static String getAppDir() {
        return SPVFrame.getInstallDir() + strings[70];
    }

    public static String getConfigDir() {
        return getAppDir() + strings[12];
    }

    public static String getRootDir() {

        return SPVFrame.getInstallDir() + strings[82];
    }

    /**
     * The start of the result comes from a system property. The help folder defaults to one table
     * entry, and three locale groups each pick a different folder.
     */
    public static String getLocalizedHelpPath() {
        String locString = System.getProperty((strings[74]));
        String folderName = strings[79];
        Locale locale = Locale.getDefault();

        // Locale.equals compares language, country and variant, so a locale that shares only the
        // language with a group falls through to the default folder.
        if (locale.equals(SupportedLocales.FIRST_HELP_MAIN) || locale.equals(SupportedLocales.FIRST_HELP_ALT) || locale.equals(SupportedLocales.FIRST_HELP_EXTRA))
            folderName = strings[78];
        else if (locale.equals(SupportedLocales.SECOND_HELP_MAIN) || locale.equals(SupportedLocales.SECOND_HELP_ALT))
            folderName = strings[75];
        else if (locale.equals(SupportedLocales.THIRD_HELP))
            folderName = strings[76];

        // Adds the separator only when the property value lacks one, so there is exactly one
        // separator before pathSuffix.
        if (!(locString.endsWith(Utils.fileSeparator)))
            locString = locString + Utils.fileSeparator;
        // Assembly order: a fixed prefix, the property directory, pathSuffix, the locale folder, a
        // separator, a fixed entry, then a closing separator.
        return strings[80] + locString + pathSuffix + folderName + Utils.fileSeparator + strings[77] + Utils.fileSeparator;
    }

    /**
     * The per-user data directory from AppDataLocator, keyed by vendor and product name, is tried
     * first. Otherwise a path under a directory taken from a system property is used.
     */
    public static String findLicenseFile() {
        AppDataLocator appDataLocator = new AppDataLocator(AppSettings.getVendorName(), AppSettings.getProductName());
        String rootPath = appDataLocator.getDataDirectory() + File.separator + strings[89];
        File appLicense = new File(rootPath);

        if (appLicense.exists()) {
            MessageLog.info(strings[92]);
            return appLicense.getPath();
        }

        String result = System.getProperty(strings[88]) + File.separator + strings[87];

        String exactPath = result + File.separator + strings[89];
        // Both branches return exactPath; only the log level differs. The result may name a file
        // that does not exist, which is why checkStatus tests it with Flags.exists.
        if (!(new File(exactPath).exists())) {
            MessageLog.error(strings[90] + exactPath);
            return exactPath;
        }
        MessageLog.info(strings[91]);
        return exactPath;
    }

    public static String getSettingsFile() {
        return getRootDir() + strings[11];
    }

    public static String getDataFile() {
        return getRootDir() + strings[2];
    }

    public static String getLogFile() {
        return getRootDir() + strings[83];
    }

    public static String getCacheFile() {
        return getRootDir() + strings[81];
    }

    /**
     * Opens and immediately closes a reader without reading anything. Any exception, such as a
     * missing file, a directory or a permission problem, gives false. The three methods that
     * follow work the same way.
     */
    public static boolean canReadSettings() {
        try {
            new FileReader(getSettingsFile()).close();
        } catch (Exception err) {
            return false;
        }
        return true;
    }

    public static boolean canReadCache() {
        try {
            new FileReader(getCacheFile()).close();
        } catch (Exception err) {
            return false;
        }
        return true;
    }

    public static boolean canReadData() {
        try {
            new FileReader(getDataFile()).close();
        } catch (Exception err) {
            return false;
        }
        return true;
    }

    public static boolean canReadLog() {
        try {
            new FileReader(getLogFile()).close();
        } catch (Exception err) {
            return false;
        }
        return true;
    }

    public static boolean isIndexEnabled(int index) {
        // The int is autoboxed and matched with equals. An empty list means every index is
        // enabled.
        return !disabledIndices.contains(index);
    }

    public static boolean isFlagged() {
        return sessionFlag;
    }

    public void loadSession(ActiveDocument doc) {
        // The reset comes before the null check, so a null document leaves every index enabled and
        // the flag false.
        disabledIndices.clear();
        sessionFlag = false;
        if (doc != null) {
            disabledIndices = doc.getDisabledIndices();
            sessionFlag = doc.getSessionFlag();
        }
    }

    public static void saveDocument() {
        JFileChooser fileChooser = new JFileChooser();
        ExtensionFileFilter filter = new SpvFileFilter();

        // The chooser starts in the last remembered path only when one is stored and not empty.
        String currentPath = AppSettings.getInstance().getLastPath();

        if ((currentPath != null) && (currentPath.length() > 0))
            fileChooser.setCurrentDirectory(new File(currentPath));

        fileChooser.setFileFilter(filter);

        if (fileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            String outputFile = fileChooser.getSelectedFile().getAbsolutePath();
            // The selected file's own path is stored as the last path, even if the document save
            // below is skipped or fails.
            AppSettings.getInstance().setLastPath(fileChooser.getSelectedFile().getPath());

            // The extension is appended only when the filter finds it missing. For example,
            // "report" becomes "report" plus the filter's extension.
            if (!filter.hasExtension(outputFile)) outputFile = outputFile + filter.getExtension();
            // With no current document, nothing is written; cancelling the dialog does nothing at
            // all.
            if (SPVFrame.getDocument() != null) {
                SPVFrame.prepareSave();
                try {
                    SPVFrame.prepareSave();
                    SPVFrame.getDocument().saveAs(outputFile);
                    MessageLog.status(Utils.getString(strings[1]) + outputFile);
                    // Reached only when saveAs returns without a SaveException. On failure the
                    // error is logged and the saved state is left untouched.
                    SPVFrame.setSaved(true);
                } catch (SaveException e) {
                    MessageLog.log(30, Utils.getString(strings[0]));
                }
            }
        }
    }

    /**
     * Replaces each space with one fixed table entry and copies every other character as it is. A
     * null name throws.
     */
    public static String encodeSpaces(String name) {
        StringBuffer escapedName = new StringBuffer();
        int numChars = name.length();
        for (int i = 0; i < numChars; i++) {
            char nextChar = name.charAt(i);
            if (nextChar == ' ')
                escapedName.append(strings[73]);
            else
                escapedName.append(nextChar);
        }
        return escapedName.toString();
    }

    public static boolean validateLicense(String name, String key) {
        boolean flag = false;
        PlatformDetector pd = new PlatformDetector();
        PlatformType pType = pd.getPlatform();

        // MAC and WIN check both the name and the key, while LIN, SOL and OTH ignore the key. Any
        // platform value not listed here leaves flag false.
        switch (pType) {
            case MAC:
            case WIN:
                flag = new LicenseCheckerDual().check(name, key);
                break;
            case LIN:
                flag = new LicenseCheckerSingle().check(name);
                break;
            case SOL:
            case OTH:
                flag = new LicenseCheckerNone().check(name);
        }
        return flag;
    }

    public static boolean isValidKey(String text) {
        // Passes an empty second key. On platforms whose checker takes only the name, the key
        // plays no part anyway.
        return validateKeyPair(text, "");
    }

    /**
     * Tries key1 as given, then with a fixed prefix. A report at level 20 is logged and false
     * returned only when both attempts fail.
     */
    public static boolean validateKeyPair(String key1, String key2) {
        boolean keyOK = validateLicense(key1, key2);
        if (!keyOK) {
            keyOK = validateLicense(strings[72] + key1, key2);
        }
        if (!keyOK) {
            MessageLog.report(20, strings[71]);
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order, and the first that fails decides the status code: 4 when
     * hasKey is true, 1 when the file is missing, 2 when the data is not valid for targetVersion,
     * 3 when expired, 7 when blocked. On a failure the result is false, or whatever
     * ErrorReporter.report returns when exit is true. Only passing every check returns true.
     */
    static boolean checkStatus(boolean hasKey, int targetVersion, boolean exit) {
        boolean flag = false;
        int binStatus = 0;
        if (hasKey) {
            binStatus = 4;
            if (exit)
                flag = ErrorReporter.report(binStatus);
            return flag;
        }
        // findLicenseFile is called again for the read below, so its log message is written twice
        // on this path.
        if (!Flags.exists(findLicenseFile())) {
            binStatus = 1;
            if (exit)
                flag = ErrorReporter.report(binStatus);
            return flag;
        }
        String data = null;
        try {
            data = Flags.read(findLicenseFile());
        } catch (Exception e) {
            // A read failure is not reported separately; empty data goes on to the validity check.
            data = "";
        }
        if (!Flags.isValidFor(data, targetVersion)) {
            binStatus = 2;
            if (exit)
                flag = ErrorReporter.report(binStatus);
            return flag;
        }
        if (Flags.isExpired(data)) {
            binStatus = 3;
            if (exit)
                flag = ErrorReporter.report(binStatus);
            return flag;
        }
        if (Flags.isBlocked(data)) {
            binStatus = 7;
            if (exit)
                flag = ErrorReporter.report(binStatus);
            return flag;
        }
        return true;
    }

    public static int getSystemFlag() {
        String netPath = System.getProperty(strings[13]);
        // Returns 0 only when the property equals the empty string, and only 0 leads
        // initLookAndFeel to set the look-and-feel and choose a locale.
        return (netPath.equals("")) ? 0 : 1;
    }

    public static boolean isWindows() {
        String os = System.getProperty(strings[85]);
        // The OS name is lowercased before the prefix match, so the test ignores case.
        return os.toLowerCase().startsWith(strings[84]);
    }

    public static boolean isSystemLookAndFeel() {
        // Always false off Windows. On Windows it compares the system look-and-feel class name
        // with the one installed now.
        if (isWindows()) {
            return UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName());
        }
        return false;
    }

    /**
     * One read call takes at most 80 characters and does not stop at a line break, so a short
     * multi-line file comes back whole, then trimmed.
     */
    static String readFirstLine() {
        int len;
        char[] buffer = new char[80];
        try (FileReader fReader = new FileReader(strings[86])) {
            len = fReader.read(buffer);
        } catch (Exception e) {
            return "";
        }
        // read returns -1 for an empty file, and Math.max clamps that to 0, giving "".
        String line = new String(buffer, 0, Math.max(len, 0));
        return line.trim();
    }

    static void initLookAndFeel() {
        // This property is set before any branch, whatever getSystemFlag returns.
        System.setProperty(strings[5], strings[7]);
        if (getSystemFlag() == 0) {
            try {
                // If setting the look-and-feel throws, the locale selection below is skipped and
                // only the message is logged.
                UIManager.setLookAndFeel(SPVFrame.getLookAndFeel());
                String first = readFirstLine();
                // compareTo equals 0 only for an exact, case-sensitive match with one of four
                // table entries. Anything else keeps the current default.
                if (first.compareTo(strings[10]) == 0) {
                    Locale.setDefault(SupportedLocales.EXTRA_LOCALE);
                } else if (first.compareTo(strings[6]) == 0) {
                    Locale.setDefault(SupportedLocales.FIRST_HELP_MAIN);
                } else if (first.compareTo(strings[3]) == 0) {
                    Locale.setDefault(SupportedLocales.SECOND_HELP_MAIN);
                } else if (first.compareTo(strings[4]) == 0) {
                    Locale.setDefault(SupportedLocales.THIRD_HELP);
                } else {
                    Locale.setDefault(Locale.getDefault());
                }
            } catch (Exception exc) {
                MessageLog.error(exc.getMessage());
            }
        } else {
            setScaleFactor(1.2f);
        }
        // These six are exactly the locales that getLocalizedHelpPath gives a dedicated help
        // folder, so isSupportedLocale is true only for them.
        supportedLocales.add(SupportedLocales.FIRST_HELP_ALT);
        supportedLocales.add(SupportedLocales.FIRST_HELP_MAIN);
        supportedLocales.add(SupportedLocales.FIRST_HELP_EXTRA);
        supportedLocales.add(SupportedLocales.SECOND_HELP_MAIN);
        supportedLocales.add(SupportedLocales.SECOND_HELP_ALT);
        supportedLocales.add(SupportedLocales.THIRD_HELP);
        // The Windows-only property is set after the locale list, on both branches above.
        if (isWindows()) {
            System.setProperty(strings[8], strings[9]);
        }
    }

    public static boolean isSupportedLocale() {
        return supportedLocales.contains(Locale.getDefault());
    }

    /**
     * The font size always comes from one UIManager default. Every per-locale candidate list
     * starts with the same family, so when that family is installed it wins for all locales.
     * Otherwise the next installed candidate is used, and if none is found currentFont keeps the
     * font built in the try block.
     */
    static void applyFonts(SPVFrame mainFrame) {
        Locale defLocale = Locale.getDefault();
        String[] fonts;
        String[] baseFonts = new String[]{strings[60], strings[38]};
        Font def = (Font) UIManager.get(strings[41]);

        try {
            currentFont = new Font(strings[60], Font.PLAIN, def.getSize());
        } catch (Exception e) {
            currentFont = new Font(strings[38], Font.PLAIN, def.getSize());
        }

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Family names are requested in US form so they match the candidate names, which are
        // compared in the same form.
        String[] allFonts = ge.getAvailableFontFamilyNames(Locale.US);
        if (defLocale.equals(SupportedLocales.FIRST_FONT_MAIN) || defLocale.equals(SupportedLocales.FIRST_FONT_ALT)) {
            fonts = new String[]{strings[60], strings[47], strings[69], strings[62]};
        } else if (defLocale.equals(SupportedLocales.SECOND_FONT_MAIN) || defLocale.equals(SupportedLocales.SECOND_FONT_ALT) || defLocale.equals(SupportedLocales.SECOND_FONT_EXTRA)) {
            fonts = new String[]{strings[60], strings[26], strings[17], strings[46]};
        } else if (defLocale.equals(SupportedLocales.THIRD_FONT_MAIN) || defLocale.equals(SupportedLocales.THIRD_FONT_ALT)) {
            fonts = new String[]{strings[60], strings[25], strings[50], strings[20]};
        } else if (defLocale.equals(SupportedLocales.FOURTH_FONT_MAIN) || defLocale.equals(SupportedLocales.FOURTH_FONT_ALT)) {
            fonts = new String[]{strings[60], strings[35], strings[42], strings[31]};
        } else {
            fonts = baseFonts;
        }
        // the first installed font of the candidate list wins
        for (String supportedFont : fonts) {
            int fontPosition = Utils.indexOf(allFonts, supportedFont);
            if (fontPosition > -1) {
                currentFont = new Font(supportedFont, Font.PLAIN, def.getSize());
                break;
            }
        }

        // The same font goes under every key below. One of them is the key the size was read from,
        // so calling this again keeps the size the same.
        UIManager.put(strings[29], currentFont);
        UIManager.put(strings[55], currentFont);
        UIManager.put(strings[43], currentFont);
        UIManager.put(strings[41], currentFont);
        UIManager.put(strings[66], currentFont);
        UIManager.put(strings[51], currentFont);
        UIManager.put(strings[64], currentFont);
        UIManager.put(strings[33], currentFont);
        UIManager.put(strings[63], currentFont);
        UIManager.put(strings[28], currentFont);
        UIManager.put(strings[40], currentFont);
        UIManager.put(strings[67], currentFont);
        UIManager.put(strings[58], currentFont);
        UIManager.put(strings[19], currentFont);
        UIManager.put(strings[49], currentFont);
        UIManager.put(strings[34], currentFont);
        UIManager.put(strings[32], currentFont);
        UIManager.put(strings[24], currentFont);
        UIManager.put(strings[21], currentFont);
        UIManager.put(strings[27], currentFont);
        UIManager.put(strings[39], currentFont);
        UIManager.put(strings[48], currentFont);
        UIManager.put(strings[68], currentFont);
        UIManager.put(strings[44], currentFont);
        UIManager.put(strings[37], currentFont);
        UIManager.put(strings[61], currentFont);
        UIManager.put(strings[45], currentFont);
        UIManager.put(strings[59], currentFont);
        UIManager.put(strings[57], currentFont);
        UIManager.put(strings[30], currentFont);
        UIManager.put(strings[65], currentFont);
        UIManager.put(strings[23], currentFont);
        UIManager.put(strings[53], currentFont);
        UIManager.put(strings[54], currentFont);
        UIManager.put(strings[36], currentFont);
        UIManager.put(strings[18], currentFont);
        UIManager.put(strings[22], currentFont);
        UIManager.put(strings[56], currentFont);
        UIManager.put(strings[52], currentFont);
        mainFrame.setFont(currentFont);
        // The chosen family name is also passed to ActiveDocument, so documents use the same font
        // as the frame.
        ActiveDocument.setFontName(currentFont.getName());
    }

    public static Font getCurrentFont() {
        return currentFont;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
        // Logs at level 10 one of two fixed messages, depending on the new mode.
        MessageLog.log(10, (debugMode ? strings[15] : strings[16]));
    }

    public static boolean confirmDialog(String question, String title) {
        // YES_OPTION and OK_OPTION are both 0 in JOptionPane, so Yes returns true. No, or closing
        // the dialog, returns 1 or -1, and so false.
        return (JOptionPane.showOptionDialog(SPVFrame.instance, question, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) == JOptionPane.OK_OPTION);
    }

    public static Image getIconImage() {
        // The icon file is looked up in the application directory built by getAppDir.
        return (new ImageIcon(getAppDir() + strings[14])).getImage();
    }

    // first stage of restoring an encoded string constant
    private static char[] decodeChars(String encodedString) {
        char[] charArray = encodedString.toCharArray();
        // Only a one-character input is changed here. Empty and longer inputs pass through
        // unchanged to decodeString.
        if (charArray.length < 2) {
            if (charArray.length == 0)
                return charArray;
            charArray[0] = (char) (charArray[0] ^ 61);
        }
        return charArray;
    }

    // second stage: every character is xor-ed with a key that repeats every five positions
    private static String decodeString(char[] encodedChars) {
        char[] charArray = encodedChars;
        for (int i = 0; i < charArray.length; i++) {
            char deltaValue;
            // i is never negative, so i % 5 is always 0 to 4 and the default branch is never
            // taken.
            switch (i % 5) {
                case 1:
                    deltaValue = 'j';
                    break;
                case 2:
                    deltaValue = 'J';
                    break;
                case 3:
                    deltaValue = 'k';
                    break;
                case 4:
                    deltaValue = '=';
                    break;
                case 0:
                    deltaValue = 'U';
                    break;
                default:
                    deltaValue = '=';
            }
            // The array passed in is changed in place, not copied.
            charArray[i] = (char) (deltaValue ^ charArray[i]);
        }
        // intern returns the canonical instance, so equal entries share one String object.
        return new String(charArray).intern();
    }

    /**
     * Filled once when the class loads and read by fixed index everywhere. Inserting or removing
     * an entry shifts every later index and changes each lookup past that point.
     */
    private static final String[] strings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
}
