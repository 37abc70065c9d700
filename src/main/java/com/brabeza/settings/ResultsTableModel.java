package com.brabeza.settings;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.EditTarget;

/**
 * A table model listing the targets related to a given target.
 *
 */
public class ResultsTableModel extends AbstractTableModel
{

    // Column headers
    private String[] columnNames = new String[]{strings[1], strings[0]};

    // The row data
    private Vector<Vector> rows = null;

    // Text items
    private static final String[] strings = new String[]
    {
        decodeString(toXorChars("")), // 0
        decodeString(toXorChars("")), // 1
    };


    /**
     * Constructor.
     * @param listener the listener notified of model changes
     */
    public ResultsTableModel(TableListener listener)
    {
        addTableModelListener(listener);
        rows = new Vector<Vector>();
    }

    /**
     * Returns the number of columns.
     * @return the number of columns
     */
    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Return the number of rows.
     * @return the number of rows
     */
    public int getRowCount()
    {
        return rows.size();
    }

    /**
     * The column name.
     * @param col the column to test
     * @return the column's name
     */
    @Override
    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    /**
     * The value of a cell.
     * @param row the row to test
     * @param col the column to test
     * @return the cell's value
     */
    public Object getValueAt(int row, int col)
    {
        return rows.elementAt(row).elementAt(col);
    }

    /**
     * The class of an individual column.
     * @param col the column of interest
     * @return the Class at the column
     */
    @Override
    public Class getColumnClass(int col)
    {
        return getValueAt(0, col).getClass();
    }

    /**
     * Fills the model with the targets related to the given one.
     * @param target the target whose related ids are listed
     */
    public void setResults(EditTarget target)
    {
        int i = TableListener.branchFlag;

        // Clear current data
        clearRows();
        if (null != target) {

            // First grab the ids for the initial target
            LinkedList<Integer> relatedIds = target.getRelatedIds();
            if (null != relatedIds) {
                Iterator<Integer> ids = relatedIds.iterator();
                Integer id;
                EditTarget related;

                // Look up each related target
                while (ids.hasNext()) {
                    id = ids.next();
                    related = SPVFrame.getTargetStore().findTarget(id);
                    if(0 != i){return;}
                    if (null != related) {

                        // Load the first two values and the id
                        Vector row = new Vector();
                        row.add(related.getValue(0));
                        row.add(related.getValue(1));
                        row.add(id);
                        rows.add(row);
                    }
                }
            }
        }

        fireTableDataChanged();
    }

    /**
     * Removes all the rows.
     */
    void clearRows()
    {
        rows.clear();
    }

    // Reverses the XOR scrambling of an encoded text item
    private static String decodeString(char[] s) {
        if (s.length == 0) return "";
        int i=0;
        do
        {
            int scrambleIndex = i % 5;
            switch(scrambleIndex)
            {
                case 0:
                {
                  s[i]=(char)(s[i]^0x67);
                }break;
                case 1:
                {
                  s[i]=(char)(s[i]^0x49);
                }break;
                case 2:
                {
                  s[i]=(char)(s[i]^0x40);
                }break;
                case 3:
                {
                  s[i]=(char)(s[i]^0x70);
                }break;
                default:
                  s[i]=(char)(s[i]^0x6E);
            }
            ++i;
        }
        while(i<s.length);
        return new String(s).intern();
    }
    private static char[] toXorChars(String text){
        return text.toCharArray();
    }
}
