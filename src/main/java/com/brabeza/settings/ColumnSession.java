package com.brabeza.settings;

import java.awt.Component;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A modal dialog that asks for one of a table's columns. The result is 1 on OK, 2 otherwise, and
 * selectedIndex the index of the chosen column.
 */
public class ColumnSession {

    public static int result = 2;
    public static int selectedIndex = -1;

    public static void chooseColumn(Component owner, List<String> names) {
        JList<String> list = new JList<String>(names.toArray(new String[0]));
        list.setSelectedIndex(0);
        result = DateDialog.ask(owner, new JScrollPane(list), "Column");
        selectedIndex = list.getSelectedIndex();
    }
}
