/*
 * Serves configuration values by key from a Properties object that is loaded lazily from a
 * per-user file. getValue() calls lookup(), which rejects keys that isKnownKey() does not accept,
 * loads the file on first use, and fills any absent key from defaultValue() before returning it.
 * getFilePath() builds the file path from a base directory, a name taken from a system property
 * with spaces removed, and a fixed suffix. When the new file is absent, loadProperties() first
 * renames a legacy file into its place. All state is static and shared by every caller.
 */
package com.brabeza.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class SettingsStore {
	/**
	 * Null until the first lookup; it is created before loading, so a failed load is not retried
	 * and the store then holds only defaults.
	 */
	private static Properties properties = null;
	private static boolean loaded = false;
	/**
	 * Used by getFilePath: suffix follows every settings file name, and prefix plus suffix names
	 * the fallback file checked when mustExist is set.
	 */
	private static String prefix = xorToString(xorChars(""));
	private static String suffix = xorToString(xorChars(""));
	/**
	 * Platform separator read from a system property and placed between path parts in getFilePath
	 * and getBasePath.
	 */
	public static final String fileSeparator = System.getProperty(xorToString(xorChars("")));
	/**
	 * Indexed table of keys, default values, message text and property names; entries are
	 * referenced only by index, so their order must not change.
	 */
	private static final String[] strings = {
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars(""))
	};
	/**
	 * The text "0", which defaultValue returns for strings[16].
	 */
	public static final String zeroString = Integer.toString(0);
	private static final Vector<SettingEntry> pendingEntries = new Vector<SettingEntry>();
	private static final Map<String, Vector<SettingEntry>> entriesByKey = new HashMap<String, Vector<SettingEntry>>();
	/**
	 * Four of the known keys exposed to callers; each of them also passes isKnownKey.
	 */
	public static final String[] keys = new String[] { strings[41], strings[21], strings[20], strings[36] };
	/**
	 * Decoded once at class load and used as the defaults for strings[46], strings[35] and
	 * strings[51] respectively.
	 */
	public static final String ownerName = StringDecoder.decode(xorToString(xorChars("")));
	public static final String productName = StringDecoder.decode(xorToString(xorChars("")));
	public static final String vendorName = StringDecoder.decode(xorToString(xorChars("")));
	public static int counter = 0;

	/**
	 * An unknown key throws an Exception whose message is the decoded strings[55] followed by the
	 * key. An IOException from loading is ignored, so a missing or unreadable file means every
	 * value comes from defaultValue. A missing key is stored in properties with its default, so
	 * later lookups find it directly.
	 */
	private static String lookup(String key) throws Exception {
		if (!isKnownKey(key)) {
			StringBuffer buffer = new StringBuffer(StringDecoder.decode(strings[55]));
			buffer.append(key);
			throw new Exception(buffer.toString());
		}
		if (properties == null) {
			properties = new Properties();
			try {
				loadProperties();
			} catch (IOException ex) {
			}
		}
		if (!properties.containsKey(key))
			putDefault(key);
		return properties.getProperty(key);
	}

	/**
	 * Never throws: a rejected key is logged with its name and the result stays "", so an unlisted
	 * key looks the same to callers as a known key whose default is "".
	 */
	public static String getValue(String key)
	{
		String value = "";
		try {
			value = lookup(key);
		}
		catch (Exception ex)
		{
			MessageLog.log(StringDecoder.decode(strings[57]) + strings[56] + key);
		}

		return value;
	}

	/**
	 * Whitelist of accepted keys. A new setting must be added here or lookup rejects it, and must
	 * also be added to defaultValue or its default is "". A null key throws NullPointerException
	 * at the first equals call.
	 */
	private static boolean isKnownKey(String key)
	{
		return key.equals(strings[14]) || key.equals(strings[26]) || key.equals(strings[9]) || key.equals(strings[16]) || key.equals(strings[13])
			|| key.equals(strings[29]) || key.equals(strings[27]) || key.equals(strings[45]) || key.equals(strings[53]) || key.equals(strings[7])
			|| key.equals(strings[24]) || key.equals(strings[28]) || key.equals(strings[10]) || key.equals(strings[38]) || key.equals(strings[54])
			|| key.equals(strings[39]) || key.equals(strings[22]) || key.equals(strings[35]) || key.equals(strings[3]) || key.equals(strings[40])
			|| key.equals(strings[51]) || key.equals(strings[46])
			||
			key.equals(strings[41]) || key.equals(strings[21]) || key.equals(strings[20]) || key.equals(strings[36]) ||
			key.equals(strings[8]) ||
			key.equals(strings[31]) || key.equals(strings[2]) || key.equals(strings[17]) || key.equals(strings[33]) || key.equals(strings[49]) || key.equals(strings[12]) || key.equals(strings[6]) || key.equals(strings[44]) ||
			key.equals(strings[34]) || key.equals(strings[18]) || key.equals(strings[19]) || key.equals(strings[50]) || key.equals(strings[11]) || key.equals(strings[52]) || key.equals(strings[15]) || key.equals(strings[23]) || key.equals(strings[42]) || key.equals(strings[5]) ||
			key.equals(strings[48]) || key.equals(strings[47]) || key.equals(strings[4]) || key.equals(strings[0]) || key.equals(strings[37]) || key.equals(strings[43]) || key.equals(strings[1])
			|| key.equals(strings[25]) || key.equals(strings[32]) || key.equals(strings[30]);
	}

	/**
	 * Maps a key to its built-in default through an if-chain. Several keys share one default:
	 * strings[70] for keys 6, 34 and 19, and strings[67] for keys 44, 18 and 50. Any key not
	 * matched, known or not, falls through to "". Key strings[29] defaults to TextTransform
	 * applied to strings[73], which is also the default of strings[27].
	 */
	public static String defaultValue(String key) {
		if (key.equals(strings[13]) || key.equals(strings[10])) {
			return "";
		}
		else if (key.equals(strings[47])) {
			return strings[76];
		}
		else if (key.equals(strings[1])) {
			return "";
		}
		else if (key.equals(strings[16]))
			return zeroString;
		else if (key.equals(strings[27]))
			return strings[73];
		else if (key.equals(strings[29]))
			return TextTransform.transform(strings[73]);
		else if (key.equals(strings[38]) || key.equals(strings[3]) || key.equals(strings[25]) || key.equals(strings[32]))
			return "";
		else if (key.equals(strings[54]))
			return strings[65];
		else if (key.equals(strings[35]))
			return productName;
		else if (key.equals(strings[51]))
			return vendorName;
		else if (key.equals(strings[39]) || key.equals(strings[22]))
		{
			return "";
		}
		else if (key.equals(strings[46]))
			return ownerName;
		else if (key.equals(strings[6]))
			return strings[70];
		else if (key.equals(strings[44]))
			return strings[67];
		else if (key.equals(strings[34]))
			return strings[70];
		else if (key.equals(strings[18]))
			return strings[67];
		else if (key.equals(strings[19]))
			return strings[70];
		else if (key.equals(strings[50]))
			return strings[67];
		else if (key.equals(strings[8]))
			return strings[71];
		else if (key.equals(strings[31]))
			return strings[74];
		else if (key.equals(strings[2]))
			return strings[61];
		else if (key.equals(strings[17]))
			return strings[61];
		else if (key.equals(strings[33]))
			return strings[68];
		else if (key.equals(strings[49]))
			return strings[72];
		else if (key.equals(strings[12]))
			return "";
		else if (key.equals(strings[11]))
			return strings[62];
		else if (key.equals(strings[52]))
			return strings[64];
		else if (key.equals(strings[15]))
			return strings[75];
		else if (key.equals(strings[23]))
			return strings[69];
		else if (key.equals(strings[42]))
			return strings[78];
		else if (key.equals(strings[5]))
			return strings[66];
		else if (key.equals(strings[40]))
			return "";
		else if (key.equals(strings[48]))
			return "";
		else if (key.equals(strings[0]))
			return strings[63];
		else if (key.equals(strings[30]))
			return strings[77];
		return "";
	}

	/**
	 * Changes only the in-memory Properties; needs properties to be non-null, which lookup ensures
	 * before calling.
	 */
	static void putDefault(String key)
	{
		properties.setProperty(key, defaultValue(key));
	}

	/**
	 * getFilePath(true) returns "" when neither the user file nor the fallback file exists; new
	 * FileInputStream("") then throws FileNotFoundException, an IOException that lookup discards.
	 */
	private static void loadProperties() throws IOException
	{
		String path = getFilePath(true);
		File file = new File(path);
		// When the user file is absent, a file at the legacy location strings[81] is moved to the
		// new path before reading, so old settings carry over.
		if (!file.exists()) {
			File oldFile = new File(strings[81]);
			if (oldFile.exists())
				oldFile.renameTo(file);
		}
		// try-with-resources closes the stream even when Properties.load fails.
		try (FileInputStream in = new FileInputStream(path)) {
			properties.load(in);
		}
	}

	/**
	 * Removes only the space character and keeps tabs and other whitespace; for example "a b c"
	 * becomes "abc".
	 */
	private static String removeSpaces(String str)
	{
		StringBuffer buffer = new StringBuffer();
		int i = str.length();
		for (int j = 0; j < i; j++) {
			char ch = str.charAt(j);
			if (ch != ' ')
				buffer.append(ch);
		}
		return buffer.toString();
	}


	/**
	 * The name defaults to strings[60] and is overridden by system property strings[58] when set;
	 * any exception from getProperty leaves the default. The file sits under getBasePath() unless
	 * that returns "", in which case the default directory is used. With mustExist, a missing file
	 * yields "" only when the fallback file defaultDir + prefix + suffix is also missing; if the
	 * fallback exists, the missing path is still returned.
	 */
	public static String getFilePath(boolean mustExist)
	{
		String name = strings[60];
		try {
			name = System.getProperty(strings[58], name);
		} catch (Exception e) { }
		String basePath = getBasePath();
		String defaultDir = strings[59] + fileSeparator;
		String fileName = removeSpaces(name) + suffix;
		String path = (basePath.equals("") ? defaultDir : basePath) + fileName;
		File file = new File(path);
		if (mustExist && !file.exists())
		{
			File defaultFile = new File(defaultDir + prefix + suffix);
			if (!defaultFile.exists())
				return "";
		}
		return path;
	}

	public static String getBasePath()
	{
		// Joins system property strings[80], a separator, strings[79] and a trailing separator, so
		// a file name can be appended directly.
		return System.getProperty(strings[80]) + fileSeparator + strings[79] + fileSeparator;
	}

	// Single-character strings get an extra XOR on their only character.
	private static char[] xorChars(String input) {
		// Arrays of two or more chars return unchanged from inside the loop; only a one-char array
		// reaches the XOR with 0x7d.
		char[] chars = input.toCharArray();
		if (chars.length == 0) return chars;
		char gvchars[];
		do
		{
			if(chars.length >= 2) {
				return chars;
			}
			chars = gvchars = chars;
		} while(gvchars.length == 0);
		gvchars[0] ^= 0x7d;
		return gvchars;
	}

	// Reverses the position-dependent XOR applied to the stored string constants.
	private static String xorToString(char[] gvchars) {
		int length = gvchars.length;
		if (length == 0) return "";
		int l = 0;
		do
		{
			char xorkey;
			switch(l % 5)
			{
			case 0:
				xorkey = 55;
				break;
			case 1:
				xorkey = 32;
				break;
			case 2:
				xorkey = 25;
				break;
			case 3:
				xorkey = 33;
				break;
			default:
				xorkey = 125;
				break;
			}
			gvchars[l] ^= xorkey;
			l++;
		} while(l < length);
		return new String(gvchars).intern();
	}

}
