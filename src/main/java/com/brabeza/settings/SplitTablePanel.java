package com.brabeza.settings;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;

import com.brabeza.ActiveDocument;
import com.brabeza.EditTarget;

/**
 * SplitTablePanel shows a result table and a detail table side by
 * side in a split pane for <tt>ActiveDocument</tt> data.
 *
 */
public class SplitTablePanel implements Refreshable, Navigable, Selectable, DataReceiver
{
    // The table is in one scroll pane and the detail is in the other
    private ResultTable table = null;
    private DetailTable detailTable = null;

    // A side panel that shows the current node depth
    private DepthIndicator sidePanel = null;

    // Where the table model is kept
    private ResultModel tableModel = null;
    private JSplitPane splitPane = null;

    private int depth = 0;

    // String data
    private static final String[] strings = new String[]
    {
        decodeString(toXorChars("")), // 0
        decodeString(toXorChars("")) // 1
    };


    /**
     * Constructor.
     */
    public SplitTablePanel()
    {
        // Empty
    }

    /**
     * Returns the top table component.
     * @return the table displaying results
     */
    public ResultTable getTable()
    {
        return this.table;
    }

    /**
     * Returns the detail table component.
     * @return the table displaying detail
     */
    public DetailTable getDetailTable()
    {
        return this.detailTable;
    }

    /**
     * Sets up the table and scroll pane.
     */
    public void initialize()
    {
        boolean flag = ResultModel.branchFlag;
        this.table = new ResultTable(this);
        this.tableModel = (ResultModel) this.table.getModel();

        JScrollPane tableScrollPane = new JScrollPane(this.table);
        tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        JViewport columnHeader = new JViewport();
        columnHeader.setView(this.table.getTableHeader());
        tableScrollPane.setColumnHeader(columnHeader);

        // The detail table and scroll pane
        this.detailTable = new DetailTable(this);

        JPanel layoutPane = new JPanel(new BorderLayout());
        layoutPane.add(this.detailTable, strings[0]);

        JScrollPane detailScrollPane = new JScrollPane(layoutPane);
        detailScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        this.detailTable.setTableHeader(null);

        // Create the side panel and place it in a view port
        JViewport port = new JViewport();
        this.sidePanel = new DepthIndicator();
        port.setView(this.sidePanel);
        detailScrollPane.setColumnHeader(port);

        // Slave the detail panel to the results scroll bar
        detailScrollPane.setVerticalScrollBar(tableScrollPane.getVerticalScrollBar());

        // Add the split pane
        this.splitPane = new JSplitPane(
            JSplitPane.HORIZONTAL_SPLIT, tableScrollPane, detailScrollPane);
        this.splitPane.setResizeWeight(0.5);
        this.splitPane.setDividerLocation(500);

        // Allow for mouse-over message display
        ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(this.table);
        if(flag)
        {
            SPVFrame.branchCounter++;
        }
    }

    /**
     * Sets the table view with a document.
     * @param data pointer to data object
     */
    public void setData(ActiveDocument data)
    {
        // Install data in both tables
        ResultModel resultModel = (ResultModel) this.table.getModel();
        resultModel.setDocument(data, null);
        DetailModel detailModel = (DetailModel) this.detailTable.getModel();
        detailModel.setDocument(data);
    }

    /**
     * Tells the table to repaint itself.
     */
    public void refreshViews()
    {
        this.table.revalidate();
        this.table.repaint();
        this.sidePanel.setDepth(this.depth);
        this.detailTable.setDepth(this.depth);
    }

    /** @see com.brabeza.settings.Refreshable#getKind() */
    public int getKind()
    {
        return 3;
    }

    /**
     * Returns the table as a JComponent.
     * @return the table within a viewport
     */
    public JComponent getComponent()
    {
        return this.splitPane;
    }

    /** @see com.brabeza.settings.DataReceiver#getTableModel() */
    public AbstractTableModel getTableModel()
    {
        return this.tableModel;
    }

    /**
     * Navigates the depth down or up one level.
     * @param up when true, navigate up; down otherwise
     */
    public void navigate(boolean up)
    {
        if (up) {
            decreaseDepth();
            if(!ResultModel.branchFlag){return;}
        }
        increaseDepth();
    }

    /* (non-Javadoc)
     * @see com.brabeza.settings.Navigable#decreaseDepth()
     */
    public void decreaseDepth()
    {
        if (this.depth != 0) {
            this.depth--;
            this.sidePanel.setDepth(this.depth);
            this.detailTable.setDepth(this.depth);
        }
    }

    /* (non-Javadoc)
     * @see com.brabeza.settings.Navigable#increaseDepth()
     */
    public void increaseDepth()
    {
        if (this.depth != 4) {
            this.depth++;
            this.sidePanel.setDepth(this.depth);
            this.detailTable.setDepth(this.depth);
        }
    }

    /**
     * Copies the selection to clipboard.
     */
    public void copySelection()
    {
        int kind = selectionKind();
        if (0 == kind) {
            MessageLog.log(20, strings[1]);
            return;
        } else if (1 == kind) {
            this.table.copySelection();
            if(!ResultModel.branchFlag){return;}
        }
        this.detailTable.copySelection();
    }

    /** @see com.brabeza.settings.Selectable#selectAll() */
    public void selectAll()
    {
        if (2 == selectionKind()) {
            this.detailTable.selectAll();
            if(!ResultModel.branchFlag){return;}
        }
        this.table.selectAll();
    }

    /**
     * Decides whether the table or detail table has selected cells.
     * @return 1 == the table, 2 == the details and 0 == nothing
     */
    private int selectionKind()
    {
        int cols1 = this.table.getSelectedColumnCount();
        int rows1 = this.table.getSelectedRowCount();
        int cols2 = this.detailTable.getSelectedColumnCount();
        int rows2 = this.detailTable.getSelectedRowCount();

        // Determine if there are selected table or detail cells
        boolean table = (cols1 > 0) && (rows1 > 0);
        boolean detail = (cols2 > 0) && (rows2 > 0);

        if (table) {
            return 1;
        } else if (detail) {
            return 2;
        }

        return 0;
    }

    /*
     * (non-Javadoc)
     * @see com.brabeza.settings.Navigable#getDepth()
     */
    public int getDepth()
    {
        return this.depth;
    }

    /*
     * (non-Javadoc)
     * @see com.brabeza.settings.Navigable#setDepth(int)
     */
    public void setDepth(int depth)
    {
        this.depth = depth;
    }

    /** @see com.brabeza.settings.DataReceiver#onResultSelected(com.brabeza.EditTarget) */
    public void onResultSelected(EditTarget target)
    {
    }

    /**
     * Clears the detailed table data.
     */
    public void clearDetail()
    {
        DetailModel detailModel = (DetailModel) this.detailTable.getModel();
        detailModel.clear();
        this.detailTable.revalidate();
        this.detailTable.repaint();
    }

    /**
     * Return the table side depth indicator panel.
     * @return the side sidePanel reference
     */
    public JPanel getSidePanel()
    {
        return this.sidePanel;
    }

    /** @see com.brabeza.settings.DataReceiver#updateData(com.brabeza.ActiveDocument) */
    public void updateData(ActiveDocument data) throws OutOfMemoryError, Exception
    {
        // Set the document
        setData(data);
    }

    // Reverses the XOR scrambling of an encoded text item
    private static String decodeString(char[] chars) {
        if (chars.length == 0) return "";
        int pos=0;
        do
        {
            int key;
            switch(pos % 5)
            {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[pos]=(char)(chars[pos]^key);
            pos++;
        }
        while(pos<chars.length);
        return new String(chars).intern();
    }
    private static char[] toXorChars(String text){
        return text.toCharArray();
    }
}
