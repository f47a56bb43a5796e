package weblogic.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the Sybase stand-in: the DataSource the server binds for the Sybase database. H2, in
 * MSSQLServer mode, holds the data and runs getdate() and convert(type, value); it has no third,
 * style argument of convert, which renders a date as text in a numbered style. Its connections
 * turn "convert(char(n), date, style)" into "convert(char(n), formatdatetime(date, pattern))"
 * for the styles in STYLES before H2 sees the statement; other statements pass untouched.
 */
public class SybaseDataSource extends H2DataSource {

    /** Sybase's date styles that the given SQL uses, as H2 date patterns: 111 is yyyy/mm/dd. */
    private static final Map<String, String> STYLES = new HashMap<>();
    static {
        STYLES.put("111", "yyyy/MM/dd");
    }

    private static final Pattern STYLED_CONVERT = Pattern.compile(
            "(?i)convert\\s*\\(\\s*((?:var)?char\\s*\\(\\s*\\d+\\s*\\))\\s*,\\s*(.+?)\\s*,\\s*(\\d+)\\s*\\)");

    public SybaseDataSource(String url) {
        super(url);
    }

    /** Returns sql with each styled convert of a known style rewritten; anything else as it is. */
    public static String rewrite(String sql) {
        if (sql == null) {
            return null;
        }
        Matcher m = STYLED_CONVERT.matcher(sql);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String pattern = STYLES.get(m.group(3));
            // A style missing from STYLES is passed on unchanged, though Sybase's convert knows
            // many more styles.
            String replacement = pattern == null ? m.group()
                    : "convert(" + m.group(1) + ", formatdatetime(" + m.group(2) + ", '" + pattern + "'))";
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** prepareStatement, prepareCall and a created Statement's execute methods get rewritten SQL. */
    protected Connection wrap(Connection conn) {
        return (Connection) Proxy.newProxyInstance(SybaseDataSource.class.getClassLoader(), new Class[] { Connection.class }, (p, m, args) -> {
            Object result = call(conn, m, args, m.getName().startsWith("prepare"));
            if (!m.getName().equals("createStatement")) {
                return result;
            }
            Statement st = (Statement) result;
            return Proxy.newProxyInstance(SybaseDataSource.class.getClassLoader(), new Class[] { Statement.class },
                    (p2, m2, a2) -> call(st, m2, a2, m2.getName().startsWith("execute") || m2.getName().equals("addBatch")));
        });
    }

    private static Object call(Object target, Method m, Object[] args, boolean sqlArg) throws Throwable {
        if (sqlArg && args != null && args.length > 0 && args[0] instanceof String) {
            args[0] = rewrite((String) args[0]);
        }
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
