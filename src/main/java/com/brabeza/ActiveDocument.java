package com.brabeza;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.brabeza.settings.Filter;

/**
 * The document: its columns, targets and resource groups, and the settings kept with it. Its file is
 * plain UTF-8 text, a record a line, each a kind and its fields separated by tabs:
 * <pre>
 * columns         the column names
 * target          the fields of a target (see EditTarget)
 * group           a group name, and its resources as a comma-separated list
 * firstDayOfWeek  1 (Sunday) to 7
 * dateFormat      a DateFormatKind
 * disabled        the comma-separated indices of the columns that cannot be added
 * session         true or false
 * filter          the filter saved with the document: its name, then a value for each FilterField
 * </pre>
 * Empty lines and lines that start with '#' are skipped.
 */
public class ActiveDocument {

    /** Separates the items of a list in a field, and the entries that describe writes. */
    static final String LIST_SEPARATOR = ",";

    private static String fontName;

    private String[] columns = new String[0];
    private final LinkedList<EditTarget> targets = new LinkedList<EditTarget>();
    private final Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private DateFormatKind dateFormat = DateFormatKind.DD_MM_YY;
    private final ArrayList<Integer> disabledIndices = new ArrayList<Integer>();
    private boolean sessionFlag = false;
    private Filter filter = null;

    /**
     * Reads a document.
     * @throws IOException when the file cannot be read, or a line of it is not a record
     */
    public static ActiveDocument open(String path) throws IOException {
        ActiveDocument document = new ActiveDocument();
        int number = 0;
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            number++;
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("\t", -1);
            try {
                document.read(fields[0], Arrays.copyOfRange(fields, 1, fields.length));
            } catch (ParseException | RuntimeException e) {
                throw new IOException(path + ":" + number + ": " + e.getMessage(), e);
            }
        }
        return document;
    }

    private void read(String kind, String[] fields) throws ParseException {
        switch (kind) {
            case "columns":
                columns = fields;
                break;
            case "target":
                targets.add(new EditTarget(fields));
                break;
            case "group":
                groups.put(fields[0], list(fields[1]));
                break;
            case "firstDayOfWeek":
                firstDayOfWeek = Integer.parseInt(fields[0]);
                break;
            case "dateFormat":
                dateFormat = DateFormatKind.valueOf(fields[0]);
                break;
            case "disabled":
                for (String index : list(fields[0])) disabledIndices.add(Integer.valueOf(index));
                break;
            case "session":
                sessionFlag = Boolean.parseBoolean(fields[0]);
                break;
            case "filter":
                filter = new Filter(fields[0], new ArrayList<String>(Arrays.asList(fields).subList(1, fields.length)));
                break;
            default:
                throw new ParseException("unknown record " + kind, 0);
        }
    }

    /**
     * Writes the document in the format that open reads.
     * @throws SaveException when the file cannot be written
     */
    public void saveAs(String path) throws SaveException {
        List<String> lines = new ArrayList<String>();
        lines.add(line("columns", Arrays.asList(columns)));
        for (EditTarget target : targets) {
            lines.add(line("target", Arrays.asList(target.getFields())));
        }
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            lines.add(line("group", Arrays.asList(group.getKey(), String.join(LIST_SEPARATOR, group.getValue()))));
        }
        lines.add(line("firstDayOfWeek", Arrays.asList(String.valueOf(firstDayOfWeek))));
        lines.add(line("dateFormat", Arrays.asList(dateFormat.name())));
        lines.add(line("disabled", Arrays.asList(disabledIndices.stream().map(String::valueOf).collect(Collectors.joining(LIST_SEPARATOR)))));
        lines.add(line("session", Arrays.asList(String.valueOf(sessionFlag))));
        if (filter != null) {
            List<String> fields = new ArrayList<String>();
            fields.add(filter.getName());
            fields.addAll(filter.getValues());
            lines.add(line("filter", fields));
        }
        try {
            Files.write(Paths.get(path), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SaveException(e);
        }
    }

    private static String line(String kind, List<String> fields) {
        return kind + "\t" + String.join("\t", fields);
    }

    /** The items of a comma-separated list; none for an empty text. */
    static List<String> list(String text) {
        return text.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(text.split(LIST_SEPARATOR)));
    }

    /**
     * The text of a filter field for its entries, which FilterParser reads back for the date and
     * resource fields.
     */
    public String describe(LinkedList<FilterEntry> entries) {
        return entries.stream().map(String::valueOf).filter(text -> !text.isEmpty())
                .collect(Collectors.joining(LIST_SEPARATOR));
    }

    public List<String> getColumnNames() {
        return Arrays.asList(columns);
    }

    public List<EditTarget> getTargets() {
        return targets;
    }

    /** The target with the given id, or null. */
    public EditTarget findTarget(Integer id) {
        for (EditTarget target : targets) {
            if (target.getId().equals(id)) return target;
        }
        return null;
    }

    /** The resources that the targets name, each once. */
    public LinkedList<FilterItem> getResources() {
        return targets.stream().flatMap(target -> target.getResources().stream()).distinct()
                .map(FilterItem::new).collect(Collectors.toCollection(LinkedList::new));
    }

    public Set<String> getGroupNames() {
        return groups.keySet();
    }

    /** The resources of a group; none for an unknown group. */
    public List<String> getGroup(String name) {
        return groups.getOrDefault(name, new ArrayList<String>());
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public DateFormatKind getDateFormat() {
        return dateFormat;
    }

    public ArrayList<Integer> getDisabledIndices() {
        return new ArrayList<Integer>(disabledIndices);
    }

    public boolean getSessionFlag() {
        return sessionFlag;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public static void setFontName(String name) {
        fontName = name;
    }
}
