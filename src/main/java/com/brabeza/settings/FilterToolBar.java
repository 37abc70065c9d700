package com.brabeza.settings;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.ActiveDocument;
import com.brabeza.CustomRanges;
import com.brabeza.DateRanges;
import com.brabeza.EditTarget;
import com.brabeza.FilterEntry;
import com.brabeza.FilterItem;
import com.brabeza.FilterOperator;
import com.brabeza.FilterParser;
import com.brabeza.PeriodFilters;
import com.brabeza.PrefixedFilterParser;
import com.brabeza.PresetFilter1;
import com.brabeza.PresetFilter2;
import com.brabeza.PresetFilter3;
import com.brabeza.PresetFilter4;
import com.brabeza.PresetFilter5;
import com.brabeza.PresetFilter6;
import com.brabeza.SingleDate;
import com.brabeza.UtcRanges;

public class FilterToolBar extends JToolBar implements DataListener, ItemsListener

{
	/** Current value of each filter field, indexed by the FilterField ordinal */
	private ArrayList<String> filterValues = null;

	private JComboBox statusBox;

	/** The box containing type settings for all items */
	private JComboBox typeBox;

	/** The box containing various date settings for all items */
	private JComboBox dateBox;
	/** The box containing multi-level settings for all items */
	private JComboBox levelBox;
	/** The box containing resource settings for all resources */
	private JComboBox resourceBox;

	/** Reference to the GUI owner of this toolbar */
	private FilterOwner owner = null;

	/** The currently selected filter, note this can be null */
	FilterChoice selectedFilter = null;

	/** The last selected date index */
	private int selectedDateIndex = 0;

	private boolean fullMode = false;

	FilterModel model;

	/** List of filter entries */
	LinkedList<FilterEntry> filterList = null;

	/** The currently active filter */
	Filter filter = null;

	/** True, if the toolbar is being updated */
	private boolean updating = false;

	private Action levelAction = null;

	private Action resourceAction = null;

	//~ Private Data Source instance
	private DataSource dataSource = null;

	//~ set to true temporarily to suppress events
	boolean suppressEvents = false;

	/** Default entry of the status box */
	public static final String ANY_STATUS = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Default entry of the type box */
	public static final String ANY_TYPE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Default entry of the date box */
	public static final String ANY_DATE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Default entry of the level box */
	public static final String ANY_LEVEL = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Default entry of the resource box */
	public static final String ANY_RESOURCE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String WEEK_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String WEEK_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String MONTH_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String MONTH_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DAY_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DAY_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String QUARTER_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String QUARTER_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String YEAR_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String YEAR_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DAY_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String WEEK_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String MONTH_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String QUARTER_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String YEAR_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String CUSTOM_RANGE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String CUSTOM_DATE = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_CUSTOM_LIST = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_1 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_4 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_5 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** String constants for date box */
	public static final String DATE_OPTION_6 = StringDecoder.decode(fromXorChars(toXorChars("")));

	public static final String DATE_OPTION_7 = StringDecoder.decode(fromXorChars(toXorChars("")));

	public static final String DATE_OPTION_8 = StringDecoder.decode(fromXorChars(toXorChars("")));

	public static final String DATE_OPTION_9 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 1. */
	public static final String STATUS_OPTION_1 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 2. */
	public static final String STATUS_OPTION_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 3. */
	public static final String STATUS_OPTION_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 4. */
	public static final String STATUS_OPTION_4 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 5. */
	public static final String STATUS_OPTION_5 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 6. */
	public static final String STATUS_OPTION_6 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Status Option 7. */
	public static final String STATUS_OPTION_7 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Type Option 1. */
	public static final String TYPE_OPTION_1 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Type Option 2. */
	public static final String TYPE_OPTION_2 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Type Option 3. */
	public static final String TYPE_OPTION_3 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Display label for Type Option 4. */
	public static final String TYPE_OPTION_4 = StringDecoder.decode(fromXorChars(toXorChars("")));

	/** Second entry of the level box, after the default one. */
	public static final String NO_LEVEL = StringDecoder.decode(fromXorChars(toXorChars("")));

	public static int disabledFlag;

	//~ Encoded labels and log messages
	private static final String[] labels = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};

	/**
	 * Constructor, creates the views toolbar.
	 *
	 * @param name
	 */
	public FilterToolBar(String name, FilterOwner owner, boolean full)
	{
		super(name);
		this.fullMode = full;
		this.init(owner);
	}

	/**
	 * Constructor creates a filter toolbar in full mode, where the dataSource is initialized externally.
	 *
	 * @param name       Localize name
	 * @param owner
	 * @param dataSource
	 */
	public FilterToolBar(String name, FilterOwner owner, DataSource dataSource)
	{
		super(name);
		fullMode = true;

		this.dataSource = dataSource;

		this.init(owner);
	}

	/**
	 * Stores the description of the given entries as the value of the field. Unless the boxes are
	 * being set from a filter, a new filter is built from the values and applied.
	 *
	 * @param field
	 * @param entries the entries, or null for the toolbar's filter list
	 */
	void updateEntry(FilterField field, LinkedList<FilterEntry> entries)
	{
		if (entries == null) entries = this.filterList;

		String description = SPVFrame.getActiveDocument().describe(entries);

		filterValues.set(field.ordinal(), description);

		//~ Act immediately only if not calling from "setFilter"
		if (!this.updating)
		{
			this.filter = new Filter(this.filter.getName(), filterValues);

			if (SPVFrame.isWorkspaceOpen() && !AppState.isReadOnly())
			{
				// Save the filter with the current workspace document
				SPVFrame.save(new SaveRequest(Workspace.current().getConfig().getDocument(),
						new Filter(this.filter.getName(), filterValues)));
			}

			this.owner.refresh(false, this);
		}
	}

	/**
	 * Sets the owner of this toolbar and builds its boxes.
	 *
	 * @param gui Reference to the GUI owner
	 */
	public void init(FilterOwner gui)
	{
		int flag = disabledFlag;

		ToolBarRegistry.instance().register(this);

		this.owner = gui;

		setFloatable(false);

		JLabel label = new JLabel(StringDecoder.decode(labels[4]));
		add(label);

		addSeparator();

		//~ Fill the model for the filtering
		this.model = new FilterModel(this);

		//~ Values for the fields of the filter, used in filter parsing
		this.filterValues = new ArrayList<String>(FilterField.values().length);
		this.resetValues();

		this.filter = new Filter("", this.filterValues);

		//~ Status values
		Vector vctStatus = new Vector();
		vctStatus.addElement(ANY_STATUS);
		vctStatus.addElement(STATUS_OPTION_1);
		vctStatus.addElement(STATUS_OPTION_2);
		vctStatus.addElement(STATUS_OPTION_3);
		vctStatus.addElement(STATUS_OPTION_4);
		vctStatus.addElement(STATUS_OPTION_5);
		vctStatus.addElement(STATUS_OPTION_6);
		vctStatus.addElement(STATUS_OPTION_7);

		this.statusBox = new JComboBox(vctStatus);
		this.statusBox.setMaximumSize(this.statusBox.getPreferredSize());
		this.add(this.statusBox);

		addSeparator();

		//~ Type values
		Vector vctTypes = new Vector();
		vctTypes.addElement(ANY_TYPE);
		vctTypes.addElement(TYPE_OPTION_1);
		vctTypes.addElement(TYPE_OPTION_2);
		vctTypes.addElement(TYPE_OPTION_3);
		vctTypes.addElement(TYPE_OPTION_4);

		//~ Create types box
		this.typeBox = new JComboBox(vctTypes);
		this.typeBox.setMaximumSize(this.typeBox.getPreferredSize());
		this.add(this.typeBox);

		addSeparator();

		//~ Date values: the extended list only when not in full mode
		Vector vctDates = new Vector();
		vctDates.addElement(ANY_DATE);
		vctDates.addElement(DAY_RANGE);
		vctDates.addElement(CUSTOM_RANGE);
		vctDates.addElement(WEEK_2);
		vctDates.addElement(WEEK_3);
		vctDates.addElement(MONTH_2);
		vctDates.addElement(MONTH_3);
		vctDates.addElement(CUSTOM_DATE);
		vctDates.addElement(DATE_OPTION_1);
		vctDates.addElement(DATE_OPTION_2);
		vctDates.addElement(DATE_OPTION_3);
		vctDates.addElement(DATE_OPTION_4);
		vctDates.addElement(DATE_OPTION_5);

		if (!this.fullMode)
		{
			vctDates.addElement(DAY_2);
			vctDates.addElement(DAY_3);
			vctDates.addElement(QUARTER_2);
			vctDates.addElement(QUARTER_3);
			vctDates.addElement(YEAR_2);
			vctDates.addElement(YEAR_3);
			vctDates.addElement(WEEK_RANGE);
			vctDates.addElement(MONTH_RANGE);
			vctDates.addElement(QUARTER_RANGE);
			vctDates.addElement(YEAR_RANGE);
		}

		//~ Create dates box
		this.dateBox = new JComboBox(vctDates);
		this.dateBox.setMaximumSize(this.dateBox.getPreferredSize());
		this.add(this.dateBox);

		addSeparator();

		this.filterList = new LinkedList<FilterEntry>();
		this.filterList.add(new FilterEntry(0, FilterOperator.IS_ANY_VALUE, null, null, true));

		Vector vctLevels = new Vector();
		vctLevels.addElement(ANY_LEVEL);
		vctLevels.addElement(NO_LEVEL);
		this.levelBox = new JComboBox(vctLevels);
		this.levelBox.setMaximumSize(new Dimension(this.levelBox.getPreferredSize().width,
			this.levelBox.getPreferredSize().height));

		this.add(this.levelBox);
		addSeparator();

		Vector vctResources = new Vector();
		vctResources.addElement(ANY_RESOURCE);
		this.resourceBox = new JComboBox(vctResources);
		this.resourceBox.setMaximumSize(new Dimension(200, this.resourceBox.getPreferredSize().height));
		this.add(this.resourceBox);
		addSeparator();

		//~ Register listeners that update the filter when a box selection changes
		this.statusBox.addActionListener(new StatusListener(this, ANY_STATUS));
		this.typeBox.addActionListener(new TypeListener(this, ANY_TYPE));
		this.dateBox.addActionListener(new DateListener(this, ANY_DATE));

		bindLevelListener();
		bindResourceListener();
		if (flag != 0)
		{
			SPVFrame.flagCount++;
		}
	}

	/**
	 * Registers a new item listener for the level box. If the level listener is active, then remove it
	 * first.
	 */
	private void bindLevelListener()
	{
		if (this.levelAction != null) this.levelBox.removeActionListener(this.levelAction);

		this.levelAction = new LevelListener(this);
		this.levelBox.addActionListener(this.levelAction);
	}

	/**
	 * Registers a new item listener for the resource box. If the listener is active, then remove it
	 * first.
	 */
	private void bindResourceListener()
	{
		//~ If the resource listener is active, then remove it first
		if (this.resourceAction != null) this.resourceBox.removeActionListener(this.resourceAction);

		//~ Create the action and add it as the item listener
		this.resourceAction = new ResourceListener(this);
		this.resourceBox.addActionListener(this.resourceAction);
	}

	/**
	 * Logs an error if the UI flag is set and returns the flag.
	 *
	 * @return
	 */
	private boolean checkAccess()
	{
		if (UiHelper.isFlagged())
		{
			MessageLog.log(10, labels[0]);
		}

		//~ Return the check value
		return UiHelper.isFlagged();
	}

	/**
	 * Builds the date entries of the filter for the given date selection. The periods are computed
	 * around the given base date, or around the current date if none is given.
	 *
	 * @param date       the selected date entry; an empty string means the one selected in the date box
	 * @param start_date An optional base date. If null, then the current date is used.
	 */
	public void selectDate(String date, GregorianCalendar startDate)
	{
		int flag = disabledFlag;
		if (date.equals(""))
		{
			String selected = (String) this.dateBox.getSelectedItem();
			if (flag == 0)
			{
				date = selected;
			}
		}

		boolean range = true;	// True, if a base date was given
		GregorianCalendar base = new GregorianCalendar();
		if (startDate == null)
		{
			base.setTimeInMillis(System.currentTimeMillis());
			range = false;
			if (flag != 0)
			{
				base.setTimeInMillis(startDate.getTimeInMillis());
				range = true;
			}
		}
		else
		{
			base.setTimeInMillis(startDate.getTimeInMillis());
			range = true;
		}

		//~ Day of the current date
		GregorianCalendar day1 = (GregorianCalendar) base.clone();
		CalendarUtil.setBoundary(day1, false);

		//~ End of the current day
		GregorianCalendar day2 = (GregorianCalendar) day1.clone();
		CalendarUtil.setBoundary(day2, false);
		day2.add(Calendar.DAY_OF_YEAR, 1);
		day2.add(Calendar.SECOND, -1);

		//~ Week of the current date
		base.setFirstDayOfWeek(SPVFrame.getActiveDocument().getFirstDayOfWeek());
		int diff = (base.get(Calendar.DAY_OF_WEEK) - base.getFirstDayOfWeek() + 7) % 7;

		//~ Current week day1
		GregorianCalendar week1 = (GregorianCalendar) base.clone();
		week1.add(Calendar.DATE, -diff);
		CalendarUtil.setBoundary(week1, false);

		//~ Current week day2
		GregorianCalendar week2 = (GregorianCalendar) week1.clone();
		week2.add(Calendar.DATE, 7);
		week2.add(Calendar.SECOND, -1);

		//~ Month of the current date
		GregorianCalendar month1 = (GregorianCalendar) base.clone();
		CalendarUtil.setBoundary(month1, true);

		//~ End of the current month
		GregorianCalendar month2 = (GregorianCalendar) month1.clone();
		month2.add(Calendar.MONTH, 1);
		month2.add(Calendar.SECOND, -1);

		//~ Quarter of the current date
		int quarter = CalendarUtil.quarterOf(base.get(Calendar.MONTH));

		//~ Start and end of the current quarter
		GregorianCalendar quarter1 = (GregorianCalendar) base.clone();
		quarter1.set(Calendar.MONTH, 3 * quarter - 3);
		CalendarUtil.setBoundary(quarter1, true);

		GregorianCalendar quarter2 = (GregorianCalendar) quarter1.clone();
		quarter2.add(Calendar.MONTH, 3);
		quarter2.add(Calendar.SECOND, -1);

		//~ Year of the current date
		GregorianCalendar year1 = (GregorianCalendar) base.clone();
		year1.set(Calendar.MONTH, Calendar.JANUARY);
		CalendarUtil.setBoundary(year1, true);
		year1.set(Calendar.ERA, GregorianCalendar.AD);

		//~ End of the year period
		GregorianCalendar year2 = (GregorianCalendar) year1.clone();
		year2.add(Calendar.YEAR, 1);
		year2.add(Calendar.SECOND, -1);

		LinkedList<FilterEntry> entries = null;

		if (date.equals(ANY_DATE) && flag == 0)
		{
			selectedDateIndex = this.dateBox.getSelectedIndex();
			this.updateEntry(FilterField.DATE, entries);
			return;
		}

		//if user selected custom range then display new date range dialog
		if (date.equals(CUSTOM_RANGE))
		{
			CustomRange.load(SPVFrame.mainFrame);

			if (CustomRange.getResult() == 1)
			{
				//Start and end date of the custom range are used.
				entries = DateRanges.create(CustomRange.getStart(), CustomRange.getEnd());

			}
			else
			{
				//previous range remains unchanged
				this.dateBox.setSelectedIndex(selectedDateIndex);
				return;
			}

		}
		else
		{
			if (date.equals(DAY_2))
				entries = PeriodFilters.create(2, day1.getTime(),
						day2.getTime());
			else if (date.equals(WEEK_2))
			{
				entries = PeriodFilters.create(2, week1.getTime(),
						week2.getTime());
			}
			else if (date.equals(MONTH_2))
			{
				entries = PeriodFilters.create(2, month1.getTime(),
						month2.getTime());
			}
			else if (date.equals(QUARTER_2))
				entries = PeriodFilters.create(2, quarter1.getTime(),
						quarter2.getTime());
			else if (date.equals(YEAR_2))
			{
				entries = PeriodFilters.create(2, year1.getTime(),
						year2.getTime());
			}
			else if (date.equals(DAY_3))
			{
				entries = PeriodFilters.create(3, day1.getTime(),
						day2.getTime());
			}
			else if (date.equals(WEEK_3))
			{
				entries = PeriodFilters.create(3, week1.getTime(),
						week2.getTime());
			}
			else if (date.equals(MONTH_3))
			{
				entries = PeriodFilters.create(3, month1.getTime(),
						month2.getTime());
			}
			else if (date.equals(QUARTER_3))
			{
				entries = PeriodFilters.create(3, quarter1.getTime(),
						quarter2.getTime());
			}
			else if (date.equals(YEAR_3))
			{
				entries = PeriodFilters.create(3, year1.getTime(),
						year2.getTime());
			}
			//day ranges (0:00:00) - (23:59:59)
			else if (date.equals(DAY_RANGE))
			{
				Date d1 = day1.getTime();
				Date d2 = day2.getTime();

				if (range)
				{
					entries = DateRanges.create(d1, d2);
				}
				else
				{
					entries = UtcRanges.create(d1, d2);
				}
			}
			else if (date.equals(WEEK_RANGE))
			{
				Date d1 = week1.getTime();
				Date d2 = week2.getTime();

				if (range)
				{
					entries = DateRanges.create(d1, d2);
				}
				else
				{
					entries = UtcRanges.create(d1, d2);
				}
			}
			else if (date.equals(MONTH_RANGE))
			{
				Date d1 = month1.getTime();
				Date d2 = month2.getTime();

				if (range)
				{
					entries = DateRanges.create(d1, d2);
				}
				else
				{
					entries = UtcRanges.create(d1, d2);
				}
			}
			else if (date.equals(QUARTER_RANGE))
			{
				Date d1 = quarter1.getTime();
				Date d2 = quarter2.getTime();

				if (range)
				{
					entries = DateRanges.create(d1, d2);
				}
				else
				{
					entries = UtcRanges.create(d1, d2);
				}
			}
			else if (date.equals(YEAR_RANGE))
			{
				Date d1 = year1.getTime();
				Date d2 = year2.getTime();

				if (range)
				{
					entries = DateRanges.create(d1, d2);
				}
				else
				{
					entries = UtcRanges.create(d1, d2);
				}
			}
			else if (date.equals(CUSTOM_DATE))
			{
				//dialog for date settings
				DateDialog.show(SPVFrame.mainFrame, DateMode.DATE);

				if (DateDialog.getResult() == 1)
				{
					Date selection = DateDialog.getDate();

					if (selection != null)
					{
						entries = SingleDate.create(selection);
					}
				}
				else
				{
					return; //previous selection remains active
				}
			}
			else if (date.equals(DATE_CUSTOM_LIST))
			{
				CustomRange.load(SPVFrame.mainFrame);

				if (CustomRange.getResult() == 1)
				{
					//Start and end date of the custom range are used.
					entries = CustomRanges.create(CustomRange.getStart(), CustomRange.getEnd());
				}
			}
			else if (date.equals(DATE_OPTION_1))
			{
				entries = PresetFilter1.create();
			}
			else if (date.equals(DATE_OPTION_2))
			{
				entries = PresetFilter2.create();
			}
			else if (date.equals(DATE_OPTION_3))
			{
				entries = PresetFilter3.create();
			}
			else if (date.equals(DATE_OPTION_4))
			{
				entries = PresetFilter4.create();
			}
			else if (date.equals(DATE_OPTION_5))
			{
				entries = PresetFilter5.create();
			}
			else if (date.equals(DATE_OPTION_6))
			{
				entries = PresetFilter6.create();
			}
		}

		this.selectedDateIndex = this.dateBox.getSelectedIndex();
		this.updateEntry(FilterField.DATE, entries);
	}

	public JComboBox getDateBox()
	{
		return this.dateBox;
	}

	public JComboBox getLevelBox()
	{
		return this.levelBox;
	}

	public JComboBox getResourceBox()
	{
		return this.resourceBox;
	}

	public JComboBox getStatusBox()
	{
		return this.statusBox;
	}

	public JComboBox getTypeBox()
	{
		return this.typeBox;
	}

	@Override
	public boolean isVisible()
	{
		return this.fullMode;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		int flag = disabledFlag;
		Component[] children = this.getComponents();
		int i = 0;
		int n = children.length;
		while (i < n)
		{
			children[i].setEnabled(enabled);
			i++;
			if (flag != 0)
			{
				return;
			}
			if (flag != 0) break;
		}
		super.setEnabled(enabled);
	}

	public void resetFilters()
	{
		//~ Reset the content of each individual box to "Any" selection
		this.statusBox.setSelectedIndex(0);
		this.typeBox.setSelectedIndex(0);
		this.dateBox.setSelectedIndex(0);

		this.levelBox.setSelectedIndex(0);
		this.resourceBox.setSelectedIndex(0);

		//~ In case there is a selected filter, clear its reference
		this.selectedFilter = null;
	}

	public ArrayList<String> getFilterValues()
	{
		return this.filterValues;
	}

	/**
	 * Converts the given string into a list of filter entries.
	 *
	 * @param filter
	 *
	 * @return
	 */
	LinkedList<FilterEntry> parseFilter(String filter)
	{
		LinkedList<FilterEntry> entries = null;
		String prefix = StringDecoder.decode(labels[3]) + " ";
		//~ If the filter is prefixed by the group identifier, parse the rest against the active document
		if (filter.startsWith(prefix))
		{
			entries = PrefixedFilterParser.parse(filter.substring(prefix.length()),
					SPVFrame.getActiveDocument());
			if (disabledFlag == 0) return entries;
		}

		//~ Otherwise pass to the standard parser
		entries = FilterParser.parse(filter);

		return entries;
	}

	public Filter getFilter()
	{
		return this.filter;
	}

	private void resetValues()
	{
		this.filterValues.clear();
		this.filterValues.add(ANY_STATUS);
		this.filterValues.add(ANY_TYPE);
		this.filterValues.add(ANY_DATE);
		this.filterValues.add(ANY_LEVEL);
		this.filterValues.add(ANY_RESOURCE);
	}

	public void setFilter(Filter selectedFilter)
	{
		//~ Ignore while the filter lock is active
		if (FilterLock.isActive()) return;

		this.filter = selectedFilter;

		//~ Update simply resets the boxes without setting the actual filter
		this.updating = true;

		//~ A tagged filter gets a blank name and default values
		if (this.filter.getTags().contains(StringDecoder.decode(labels[1])))
		{
			this.filter.setName("");

			this.resetValues();
			this.filter.setValues(this.filterValues);
		}

		//~ Set the values to the filter boxes

		//~ Case - empty set of filter values
		boolean empty = selectedFilter.isEmpty();
		if (empty)
		{
			this.getStatusBox().setSelectedIndex(0);
			this.getTypeBox().setSelectedIndex(0);
			this.getDateBox().setSelectedIndex(0);
			this.getLevelBox().setSelectedIndex(0);
			this.getResourceBox().setSelectedIndex(0);
		}
		if (!empty || disabledFlag != 0)
		{
			ArrayList<String> values = selectedFilter.getValues();

			this.getStatusBox().setSelectedItem(values.get(FilterField.STATUS.ordinal()));
			this.getTypeBox().setSelectedItem(values.get(FilterField.TYPE.ordinal()));
			this.getDateBox().setSelectedItem(values.get(FilterField.DATE.ordinal()));

			this.getLevelBox().setSelectedItem(values.get(FilterField.LEVEL.ordinal()));
			this.getResourceBox().setSelectedItem(values.get(FilterField.RESOURCE.ordinal()));

			// Set the filter values from the given filter
			this.filterValues.clear();
			this.filterValues.addAll(values);
		}

		//~ Done Updating
		this.updating = false;
	}

	public void refreshValues()
	{
		ActiveDocument active = SPVFrame.getActiveDocument();

		this.filterValues.set(FilterField.STATUS.ordinal(), active.describe(FilterField.STATUS.entries(this.filterValues.get(FilterField.STATUS.ordinal()))));
		this.filterValues.set(FilterField.TYPE.ordinal(), active.describe(FilterField.TYPE.entries(this.filterValues.get(FilterField.TYPE.ordinal()))));
		this.filterValues.set(FilterField.DATE.ordinal(), active.describe(FilterField.DATE.entries(this.filterValues.get(FilterField.DATE.ordinal()))));
		this.filterValues.set(FilterField.LEVEL.ordinal(), active.describe(FilterField.LEVEL.entries(this.filterValues.get(FilterField.LEVEL.ordinal()))));
		this.filterValues.set(FilterField.RESOURCE.ordinal(), active.describe(FilterField.RESOURCE.entries(this.filterValues.get(FilterField.RESOURCE.ordinal()))));
	}

	/**
	 * Populates the level box with the given level count, then refills the resource box.
	 *
	 * @param levelCount
	 */
	public void setLevels(int levelCount)
	{
		this.fillLevels(levelCount);
		this.fillResources();
	}

	/**
	 * Fills the level box with the two default entries followed by the numbers 1 to levelCount.
	 *
	 * @param levelCount
	 */
	private void fillLevels(int levelCount)
	{
		int flag = disabledFlag;
		JComboBox box = this.getLevelBox();
		box.removeAllItems();

		//~ Default levels
		box.addItem(ANY_LEVEL);
		box.addItem(NO_LEVEL);

		int from = 1;
		while (from <= levelCount)
		{
			box.addItem(String.valueOf(from));
			from++;
			if (flag != 0) break;
		}
	}

	/**
	 * Sets the resource list for the resources box. Collects every resource name, sorts them and adds
	 * them to the box, followed by the group names.
	 */
	private void fillResources()
	{
		int flag = disabledFlag;
		LinkedList<FilterItem> items;
		try
		{
			items = SPVFrame.getActiveDocument().getResources();
		}
		//~ Propagate an out of memory error
		catch (OutOfMemoryError error)
		{
			throw error;
		}
		//~ If there is an exception thrown accessing the resource list, just log the error here and return
		catch (Exception exception)
		{
			MessageLog.warn(labels[2]);
			return;
		}

		//~ Build a list of resource names
		LinkedList<String> sorted = new LinkedList<String>();
		Iterator<FilterItem> itr = items.iterator();
		while (itr.hasNext())
		{
			String name = itr.next().getName();

			if (flag != 0) break;
			//~ Add a name only if it exists
			if (name != null && name.length() > 0) sorted.add(name);
			if (flag != 0) continue;
		}

		//~ Sort the resources by name
		if (flag == 0) Collections.sort(sorted);

		//~ Build a combo box content using the sorted list
		JComboBox box = this.getResourceBox();
		box.removeAllItems();

		//~ Default selection for none
		box.addItem(ANY_RESOURCE);

		Iterator<String> itr2 = sorted.iterator();
		while (itr2.hasNext())
		{
			String item = itr2.next();
			if (flag != 0) break;
			box.addItem(item);
		}

		String prefix = StringDecoder.decode(labels[3]) + " ";

		//~ Next, add the group names with the group prefix
		for (String group : SPVFrame.getActiveDocument().getGroupNames())
		{
			box.addItem(prefix + group);
			if (flag != 0) break;
		}
	}

	public void onDataLoaded()
	{
	}

	public void onDataCleared()
	{
	}

	public void onItemsChanged(EditTarget target, List<EditTarget> items)
	{
		if (items != null && items.size() > 0)
		{
			//~ Suppress filter update events while refilling
			this.suppressEvents = true;

			if (this.dataSource != null)
			{
				this.fillLevels(this.dataSource.getLevelCount());
			}

			//~ Resume use of update events
			this.suppressEvents = false;
		}
	}

	public void onListChanged(List<FilterItem> list)
	{
		//resource items
		if (list != null && list.size() > 0)
		{
			//~ Suppress filter update events while refilling
			this.suppressEvents = true;

			this.fillResources();

			//~ Resume use of update events
			this.suppressEvents = false;
		}
	}

	private static char[] toXorChars(String value)
	{
		char[] chars = value.toCharArray();
		if (chars.length == 0) return chars;
		if (chars.length < 2)
		{
			chars[0] ^= 0x23;
		}
		return chars;
	}

	private static String fromXorChars(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 58;
					break;
				case 1:
					key = 20;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 35;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	}
