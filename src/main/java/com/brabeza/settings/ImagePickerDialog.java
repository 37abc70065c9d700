/*
 * Shows a modal dialog for choosing one image name from a fixed list and typing a description,
 * then reports which of OK, Delete or Cancel ended it. One shared instance is built lazily by
 * show(), which loads the given annotation into the form, or resets the form when the annotation
 * is null, and then blocks on setVisible(true). The combo box, text area, icon array and result
 * code are static, so once show() returns the caller reads result, getSelectedName(),
 * getDescription() and getAnnotationId(). getIcon() can fill the icon list by itself, without the
 * dialog ever being built.
 */
package com.brabeza.settings;

import com.brabeza.EditTarget;
import com.brabeza.spv.data.shadowData.Annotation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ImagePickerDialog extends JDialog implements ActionListener {
	private EditTarget target;
	private Annotation annotation;
	private JButton deleteButton;
	/**
	 * Static so every caller shares one dialog; show() creates it on first use and reuses it
	 * afterwards.
	 */
	private static ImagePickerDialog instance = null;
	private static JPanel mainPanel = null;
	/**
	 * Built once by initCombo and kept across instances; its items are filled from names in the
	 * same order as icons.
	 */
	private static JComboBox fileCombo = null;
	private static JTextArea descriptionArea = null;
	/**
	 * Indexed text for titles, labels, button captions and layout constraints; actionPerformed
	 * compares commands against decoded entries 3, 4 and 5.
	 */
	private static final String[] strings = {
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars(""))
	};
	/**
	 * Outcome of the last showing: 1 after OK, 3 after Delete, and 2 after Cancel or before any
	 * button is pressed. Closing the window by its frame hides it without touching this value, so
	 * the previous outcome remains.
	 */
	public static int result = 2;
	/**
	 * Image names; position i matches icons[i] and combo item i, so reordering this array changes
	 * all three together.
	 */
	private static final String[] names = {
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")),
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars(""))
	};
	private static ImageIcon icons[];

	/**
	 * Builds the layout, packs to preferred size and then widens by 25 pixels; HIDE_ON_CLOSE keeps
	 * the instance alive so show() can reuse it.
	 */
	public ImagePickerDialog() throws HeadlessException {
		super(SPVFrame.mainFrame);
		setModal(true);
		setResizable(false);
		buildLayout();
		getContentPane().add(mainPanel, strings[0]);
		pack();
		setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	/**
	 * Stacks a row with a label and the combo, then a labelled scrolling description area, then a
	 * centred OK, Delete, Cancel row. The combo and text area are created only when still null
	 * because they are static and may already exist.
	 */
	private void buildLayout() {
		mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JLabel imageLabel = new JLabel(StringDecoder.decode(strings[9]));
		imageLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

		// getIcon() may already have built the combo, so it is not created a second time.
		if (fileCombo == null)
			initCombo();
		fileCombo.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.LINE_AXIS));
		northPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		northPanel.add(imageLabel);
		northPanel.add(Box.createHorizontalStrut(10));
		northPanel.add(fileCombo);
		northPanel.add(Box.createHorizontalGlue());

		mainPanel.add(Box.createVerticalStrut(10));
		mainPanel.add(northPanel);
		mainPanel.add(Box.createVerticalStrut(10));

		if (descriptionArea == null)
			descriptionArea = new JTextArea(5, 40);
		JLabel descrLabel = new JLabel(StringDecoder.decode(strings[8]));
		descrLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		JScrollPane descrScrollPane = new JScrollPane(descriptionArea);
		descrScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel descrPanel = new JPanel();
		descrPanel.setLayout(new BoxLayout(descrPanel, BoxLayout.Y_AXIS));
		descrPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		descrPanel.add(descrLabel);
		descrPanel.add(Box.createVerticalStrut(5));
		descrPanel.add(descrScrollPane);

		mainPanel.add(descrPanel);
		mainPanel.add(Box.createVerticalStrut(10));

		// actionPerformed compares the action command with these same decoded captions, so each
		// button is recognised by its text.
		JButton cancelButton = UiHelper.createButton(StringDecoder.decode(strings[4]), this);
		JButton okButton = UiHelper.createButton(StringDecoder.decode(strings[5]), this);
		// Kept as a field so setAnnotation can enable Delete only when an existing annotation is
		// being edited.
		deleteButton = UiHelper.createButton(StringDecoder.decode(strings[3]), this);

		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.LINE_AXIS));
		southPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		southPanel.add(Box.createHorizontalGlue());
		southPanel.add(okButton);
		southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		southPanel.add(deleteButton);
		southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		southPanel.add(cancelButton);
		southPanel.add(Box.createHorizontalGlue());

		Container container = getContentPane();
		container.add(mainPanel, strings[7]);
		container.add(southPanel, strings[6]);

		//set default button:
		getRootPane().setDefaultButton(okButton);
	}

	/**
	 * Fixes the size, preferred size and maximum size of the combo and its renderer at 50 by 20
	 * pixels, so BoxLayout does not stretch them, then adds the items.
	 */
	private static void initCombo() {
		fileCombo = new JComboBox();
		Dimension size = new Dimension(50, 20);
		fileCombo.setSize(size);
		fileCombo.setPreferredSize(size);
		fileCombo.setMaximumSize(size);

		ComboRenderer renderer = new ComboRenderer();
		renderer.setMaximumSize(size);
		renderer.setSize(size);
		renderer.setPreferredSize(size);
		fileCombo.setRenderer(renderer);

		populateCombo();
	}

	/**
	 * Allocates icons at names.length and loads icon i from the config directory joined directly
	 * to names[i], with no separator inserted, while adding the same name as combo item i.
	 */
	private static void populateCombo() {
		icons = new ImageIcon[names.length];

		String configDir = UiHelper.getConfigDir();
		for (int i = 0; i < names.length; i++) {
			icons[i] = new ImageIcon(configDir + names[i]);
			fileCombo.addItem(names[i]);
		}
	}

	/**
	 * Cancel stores 2 and OK stores 1, each returning early; Delete stores 3 and falls through.
	 * Any other command leaves result unchanged. Every path hides the dialog, which ends the modal
	 * wait in show().
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals(StringDecoder.decode(strings[4]))) {
			result = 2;
			setVisible(false);
			return;
		}
		if (command.equals(StringDecoder.decode(strings[5]))) {
			result = 1;
			setVisible(false);
			return;
		}
		if (command.equals(StringDecoder.decode(strings[3]))) {
			result = 3;
		}
		setVisible(false);
	}

	/**
	 * Target and annotation are set before setVisible(true) so the form is filled when it appears;
	 * because the dialog is modal, this call returns only after actionPerformed or a frame close
	 * hides it.
	 */
	public static void show(EditTarget target, Annotation annotation) {
		if (instance == null)
			instance = new ImagePickerDialog();
		instance.setTarget(target);
		instance.setAnnotation(annotation);
		Frame frame = JOptionPane.getFrameForComponent(SPVFrame.mainFrame);
		instance.setLocationRelativeTo(frame);
		instance.setVisible(true);
	}

	private void setTarget(EditTarget t) {
		target = t;
	}

	/**
	 * A non-null annotation selects the combo entry exactly equal to its image name
	 * (case-sensitive, unlike getIcon), loads its description and enables Delete. A null
	 * annotation selects the first entry, clears the text and disables Delete. If no entry
	 * matches, the selection left from the previous showing stays.
	 */
	private void setAnnotation(Annotation a) {
		annotation = a;
		setTitle(a == null ? StringDecoder.decode(strings[2]) : StringDecoder.decode(strings[1]));

		if (a != null) {
			for (int i = 0; i < fileCombo.getItemCount(); i++) {
				if (fileCombo.getItemAt(i).equals(a.getImageName()))
					fileCombo.setSelectedIndex(i);
			}
			descriptionArea.setText(a.getDescription());
			deleteButton.setEnabled(true);
		} else {
			// Index 0 exists because populateCombo adds every entry of names to the combo.
			fileCombo.setSelectedIndex(0);
			descriptionArea.setText("");
			deleteButton.setEnabled(false);
		}
	}

	/**
	 * Returns 0 for a new annotation; show() must have run first, since instance is read without a
	 * null check.
	 */
	public static long getAnnotationId() {
		return instance.annotation == null ? 0 : instance.annotation.getId();
	}

	public static String getSelectedName() {
		// Reads the shared combo, so the value reflects the selection left by the most recent
		// showing.
		return fileCombo.getSelectedItem().toString();
	}

	public static String getDescription() {
		return descriptionArea.getText();
	}

	/**
	 * Builds the combo and icons on first use, then compares names ignoring case, so a lookup
	 * whose case differs from names[i] still returns icons[i]. Returns null when no name matches.
	 */
	public static ImageIcon getIcon(String name) {
		if (icons == null)
			initCombo();
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(name))
				return icons[i];
		}

		return null;
	}

	static ImageIcon[] getIcons() {
		return icons;
	}

	static JComboBox getCombo() {
		return fileCombo;
	}


	// Single-character strings get an extra XOR on their only character.
	private static char[] xorChars(String input) {
		// Arrays of two or more chars return unchanged from inside the loop; a one-char array
		// makes the while test false, so the body runs once before the XOR.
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
		gvchars[0] ^= 0x1a;
		return gvchars;
	}

	// Reverses the position-dependent XOR applied to the stored string constants.
	private static String xorToString(char[] gvchars) {
		// XORs each char in place with a key chosen by position modulo 5 from 13, 36, 25, 70 and
		// 26, so position 7 (7 % 5 = 2) uses 25, then interns the result. A one-char input
		// therefore ends XORed first with 0x1a and then with 13.
		int length = gvchars.length;
		if (length == 0) return "";
		int l = 0;
		do
		{
			char xorkey;
			switch(l % 5)
			{
				case 0:
					xorkey = 13;
					break;
				case 1:
					xorkey = 36;
					break;
				case 2:
					xorkey = 25;
					break;
				case 3:
					xorkey = 70;
					break;
				default:
					xorkey = 26;
					break;
			}
			gvchars[l] ^= xorkey;
			l++;
		} while(l < length);
		return new String(gvchars).intern();
	}

}
