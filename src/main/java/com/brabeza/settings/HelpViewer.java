package com.brabeza.settings;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A window that shows a page of the help, found under the help path of the locale.
 */
public class HelpViewer {

    public static void show(String page) {
        String url = UiHelper.getLocalizedHelpPath() + page;
        try {
            JEditorPane pane = new JEditorPane(url);
            pane.setEditable(false);
            JFrame frame = new JFrame(page);
            frame.add(new JScrollPane(pane));
            frame.setSize(600, 500);
            frame.setLocationRelativeTo(SPVFrame.mainFrame);
            frame.setVisible(true);
        } catch (IOException e) {
            MessageLog.error(url + ": " + e.getMessage());
        }
    }
}
