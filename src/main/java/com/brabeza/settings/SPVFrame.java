package com.brabeza.settings;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import com.brabeza.ActiveDocument;
import com.brabeza.EditTarget;

/**
 * The main window: the filter toolbar over the results and their details, and beside them the
 * targets related to the selected result.
 */
public class SPVFrame extends JFrame implements FilterOwner, DataSource {

    /** The version that the licence must be valid for */
    static final int VERSION = 1;

    public static SPVFrame mainFrame = null;
    public static SPVFrame instance = null;

    // Debugging counters; they stay 0
    public static int branchCounter = 0;
    public static int checkValue = 0;
    public static int flagCount = 0;

    private static ActiveDocument document = null;
    private static SaveRequest pendingSave = null;
    private static boolean saved = true;

    final FilterToolBar toolBar;
    final SplitTablePanel splitPanel = new SplitTablePanel();
    final TableListener relatedTable = new TableListener();
    final ResultsTableModel relatedModel = new ResultsTableModel(relatedTable);

    /**
     * Starts the program: checks the licence, builds the window and opens the document whose path is
     * the first argument.
     */
    public static void main(final String[] args) {
        UiHelper.initLookAndFeel();
        if (!UiHelper.checkStatus(false, VERSION, true)) {
            System.exit(1);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                SPVFrame frame = new SPVFrame();
                frame.buildWindow();
                frame.setVisible(true);
                if (args.length > 0) {
                    try {
                        frame.open(args[0]);
                    } catch (Exception e) {
                        MessageLog.show(30, args[0] + ": " + e.getMessage());
                    }
                }
            }
        });
    }

    SPVFrame() {
        super(AppSettings.getProductName());
        mainFrame = this;
        instance = this;
        relatedTable.setModel(relatedModel);
        toolBar = new FilterToolBar("Filter", this, this);
        ToolBarRegistry.instance().setEnabled(false);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * Lays the window out: the toolbar, the split view with its column menu, the related targets,
     * the fonts and the menu.
     */
    void buildWindow() {
        splitPanel.initialize();
        new ColumnTableView(splitPanel.getTable());
        splitPanel.getTable().getSelectionModel().addListSelectionListener(e -> onResultSelected());

        JPanel content = new JPanel(new BorderLayout());
        content.add(toolBar, BorderLayout.NORTH);
        content.add(splitPanel.getComponent(), BorderLayout.CENTER);
        content.add(new JScrollPane(relatedTable), BorderLayout.EAST);
        setContentPane(content);
        UiHelper.applyFonts(this);

        JMenu menu = new JMenu("File");
        JMenuItem saveAs = menu.add("Save As\u2026");
        saveAs.addActionListener(e -> UiHelper.saveDocument());
        JMenuItem options = menu.add("Options\u2026");
        options.addActionListener(e -> OptionsDialog.showDialog(this));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        setJMenuBar(menuBar);
        pack();
    }

    /**
     * Opens a document: hands it to the views, the session and the toolbar, and applies the filter
     * saved with it.
     */
    void open(String path) throws Exception {
        if (document != null) toolBar.onDataCleared();
        document = ActiveDocument.open(path);
        pendingSave = null;
        saved = true;
        splitPanel.updateData(document);
        new UiHelper().loadSession(document);
        toolBar.onDataLoaded();
        toolBar.onItemsChanged(null, document.getTargets());
        toolBar.onListChanged(document.getResources());
        ToolBarRegistry.instance().setEnabled(true);
        if (document.getFilter() != null) toolBar.setFilter(document.getFilter());
        refresh(true, toolBar);
    }

    /** Shows the results that pass the toolbar's filter. */
    public void refresh(boolean full, FilterToolBar bar) {
        ((ResultModel) splitPanel.getTableModel()).setDocument(document, bar.getFilter());
    }

    /** Lists the targets related to the first selected result. */
    private void onResultSelected() {
        List<EditTarget> selected = splitPanel.getTable().getSelectedTargets();
        relatedModel.setResults(selected.isEmpty() ? null : selected.get(0));
    }

    /** The highest level of the document's targets. */
    public int getLevelCount() {
        int count = 0;
        for (EditTarget target : document.getTargets()) {
            count = Math.max(count, target.getLevel());
        }
        return count;
    }

    public static ActiveDocument getActiveDocument() {
        return document;
    }

    public static ActiveDocument getDocument() {
        return getActiveDocument();
    }

    /** Where the targets are looked up by id: the open document. */
    public static ActiveDocument getTargetStore() {
        return getActiveDocument();
    }

    public static boolean isWorkspaceOpen() {
        return document != null;
    }

    /** Keeps a filter to save with its document. */
    public static void save(SaveRequest request) {
        pendingSave = request;
        setSaved(false);
    }

    /** Puts the filter kept by save into its document before the document is written. */
    public static void prepareSave() {
        if (pendingSave != null) pendingSave.getDocument().setFilter(pendingSave.getFilter());
    }

    public static void setSaved(boolean isSaved) {
        saved = isSaved;
    }

    public static String getInstallDir() {
        return System.getProperty("user.dir") + File.separator;
    }

    public static String getLookAndFeel() {
        return UIManager.getSystemLookAndFeelClassName();
    }
}
