package weblogic.jdbc;

import static net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN;
import static net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax.ORACLE_JOIN_RIGHT;

import java.lang.reflect.*;
import java.sql.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.*;

/**
 * Part of the Oracle stand-in (H2 replaces Oracle); it rewrites Oracle (+) outer joins into ANSI
 * joins before H2 sees the statement.
 * <p>
 * In each SELECT (UNION parts and subqueries too) the top-level WHERE conjuncts carrying (+) move,
 * without it, to the ON clause of a LEFT JOIN of the table whose column has the (+); one join per
 * table. The other tables come first, as CROSS JOINs (H2 hides tables listed before a comma from
 * ON clauses), their conjuncts stay in WHERE, and the outer tables follow in dependency order.
 * Oracle lets two tables share an alias if each column is unambiguous; statements run through
 * {@link #wrap} then ask the database metadata which table owns a (+) column.
 * <p>
 * Statements run through {@link #wrap} also get Oracle's label for a sequence value selected
 * without an alias: Oracle names the column of "select s.nextval from dual" NEXTVAL (callers read
 * it by that name), H2 "NEXT VALUE FOR ...".
 */
public final class OuterJoinRewriter {

    /** Oracle allows blanks inside the marker, as in "( + )". */
    private static final Pattern MARK = Pattern.compile("\\(\\s*\\+\\s*\\)");
    /** A selected sequence value with no alias: the FROM follows it directly. */
    private static final Pattern SEQUENCE_VALUE = Pattern.compile("(?i)\\b(\\w+(?:\\.\\w+)?)\\.(nextval|currval)(\\s+from\\b)");
    private static final Set<String> STATEMENT_SQL =
            new HashSet<>(Arrays.asList("executeQuery", "execute", "executeUpdate", "executeLargeUpdate", "addBatch"));

    private OuterJoinRewriter() {
    }

    /** Returns sql unchanged when it holds no "(+)"; otherwise the same query with ANSI LEFT JOIN ... ON ... */
    public static String rewrite(String sql) {
        return rewrite(sql, null);
    }

    /**
     * Wraps a JDBC connection so that prepareStatement(..) (all overloads), prepareCall(..),
     * createStatement(..) and the Statement's executeQuery/execute/executeUpdate/addBatch(String)
     * pass their SQL through rewrite() first. Everything else delegates untouched.
     */
    public static Connection wrap(Connection conn) {
        return proxy(Connection.class, conn, (p, m, args) -> {
            String name = m.getName();
            Object result = call(conn, m, args, name.equals("prepareStatement") || name.equals("prepareCall"), conn);
            if (!name.equals("createStatement")) {
                return result;
            }
            Statement st = (Statement) result;
            return proxy(Statement.class, st, (p2, m2, a2) -> call(st, m2, a2, STATEMENT_SQL.contains(m2.getName()), conn));
        });
    }

    private static <T> T proxy(Class<T> type, T target, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(OuterJoinRewriter.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /** Invokes m on target, after rewriting its leading String argument when sqlArg is set. */
    private static Object call(Object target, Method m, Object[] args, boolean sqlArg, Connection conn) throws Throwable {
        if (sqlArg && args != null && args.length > 0 && args[0] instanceof String) {
            try {
                args[0] = rewrite(SEQUENCE_VALUE.matcher((String) args[0]).replaceAll("$1.$2 $2$3"), conn);
            } catch (IllegalArgumentException e) {
                throw new SQLSyntaxErrorException(e.getMessage(), "42000", e);
            }
        }
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * conn may be null; it only tells apart tables that share an alias. Text the parser cannot read
     * is returned as is for the database to report; (+) joins that LEFT JOINs cannot express throw
     * IllegalArgumentException.
     */
    private static String rewrite(String sql, Connection conn) {
        if (sql == null || !MARK.matcher(sql).find()) {
            return sql;
        }
        try {
            net.sf.jsqlparser.statement.Statement parsed = CCJSqlParserUtil.parse(sql);
            if (!(parsed instanceof Select)) {
                return sql;
            }
            Select select = (Select) parsed;
            Rewriter r = new Rewriter(conn);
            r.select(select);
            return r.changed ? select.toString() : sql;
        } catch (JSQLParserException e) {
            return sql;
        }
    }

    /** Rewrites the selects of one statement; as an expression visitor it reaches the subqueries. */
    private static final class Rewriter extends ExpressionVisitorAdapter<Void> {
        private final Connection conn;
        boolean changed;

        Rewriter(Connection conn) {
            this.conn = conn;
        }

        @Override
        public <S> Void visit(Select subquery, S context) { // every subquery in an expression arrives here
            select(subquery);
            return null;
        }

        void select(Select s) {
            if (s.getWithItemsList() != null) {
                s.getWithItemsList().forEach(w -> select(w.getSelect()));
            }
            if (s instanceof ParenthesedSelect) {
                select(((ParenthesedSelect) s).getSelect());
            } else if (s instanceof SetOperationList) {
                ((SetOperationList) s).getSelects().forEach(this::select);
            } else if (s instanceof PlainSelect) {
                plain((PlainSelect) s);
            }
        }

        private void plain(PlainSelect ps) {
            // Nested subqueries first: in FROM, ON, the select list, WHERE and HAVING.
            List<FromItem> items = new ArrayList<>();
            if (ps.getFromItem() != null) {
                items.add(ps.getFromItem());
            }
            List<Join> oldJoins = ps.getJoins() == null ? Collections.<Join>emptyList() : ps.getJoins();
            for (Join j : oldJoins) {
                items.add(j.getRightItem());
                j.getOnExpressions().forEach(e -> e.accept(this, null));
            }
            items.stream().filter(f -> f instanceof Select).forEach(f -> select((Select) f));
            ps.getSelectItems().forEach(si -> si.getExpression().accept(this, null));
            List<Expression> where = new ArrayList<>();
            flatten(ps.getWhere(), where);
            where.forEach(e -> e.accept(this, null));
            if (ps.getHaving() != null) {
                ps.getHaving().accept(this, null);
            }

            // Each (+) conjunct goes to the ON clause of the table whose column carries the (+);
            // the tables its other side names must be joined before that table.
            Map<Integer, List<Expression>> on = new TreeMap<>();
            Map<Integer, Set<Integer>> deps = new TreeMap<>();
            List<Expression> rest = new ArrayList<>();
            for (Expression c : where) {
                if (!(c instanceof OldOracleJoinBinaryExpression)
                        || ((OldOracleJoinBinaryExpression) c).getOldOracleJoinSyntax() == NO_ORACLE_JOIN) {
                    rest.add(c);
                    continue;
                }
                OldOracleJoinBinaryExpression b = (OldOracleJoinBinaryExpression) c;
                boolean leftMarked = b.getOldOracleJoinSyntax() == ORACLE_JOIN_RIGHT; // "x(+) = y"
                Set<Integer> outer = owners(leftMarked ? b.getLeftExpression() : b.getRightExpression(), items);
                if (outer.size() != 1) {
                    throw new IllegalArgumentException("cannot tell which table carries the (+) in " + b);
                }
                int t = outer.iterator().next();
                b.setOldOracleJoinSyntax(NO_ORACLE_JOIN);
                on.computeIfAbsent(t, k -> new ArrayList<>()).add(b);
                Set<Integer> d = deps.computeIfAbsent(t, k -> new LinkedHashSet<>());
                d.addAll(owners(leftMarked ? b.getRightExpression() : b.getLeftExpression(), items));
                d.remove(t);
            }
            if (on.isEmpty()) {
                ps.setWhere(and(where)); // flatten() may have repaired an IN
                return;
            }
            if (oldJoins.stream().anyMatch(j -> !j.isSimple())) {
                throw new IllegalArgumentException("(+) mixed with ANSI joins in " + ps);
            }

            // Inner tables keep their order; an outer table follows once all it refers to is joined.
            List<Integer> order =
                    IntStream.range(0, items.size()).filter(i -> !on.containsKey(i)).boxed().collect(Collectors.toList());
            while (order.size() < items.size()) {
                Integer next = on.keySet().stream()
                        .filter(i -> !order.contains(i) && order.containsAll(deps.get(i))).findFirst().orElse(null);
                if (next == null || order.isEmpty()) {
                    throw new IllegalArgumentException("cannot order the (+) joins in " + ps);
                }
                order.add(next);
            }
            ps.setFromItem(items.get(order.get(0)));
            List<Join> joins = new ArrayList<>();
            for (int i : order.subList(1, order.size())) {
                Join j = new Join().withRightItem(items.get(i));
                if (on.containsKey(i)) {
                    j.setLeft(true);
                    j.setOnExpressions(Collections.singletonList(and(on.get(i))));
                } else {
                    j.setCross(true);
                }
                joins.add(j);
            }
            ps.setJoins(joins);
            ps.setWhere(and(rest));
            changed = true;
        }

        /** Indexes of the FROM items that the qualified columns of e refer to (subqueries aside). */
        private Set<Integer> owners(Expression e, List<FromItem> items) {
            List<Column> columns = new ArrayList<>();
            e.accept(new ExpressionVisitorAdapter<Void>() { // does not enter subqueries
                @Override
                public <S> Void visit(Column column, S context) {
                    columns.add(column);
                    return null;
                }
            }, null);
            Set<Integer> result = new LinkedHashSet<>();
            for (Column c : columns) {
                String qualifier = c.getTable() == null ? null : c.getTable().getName();
                if (qualifier == null) {
                    continue; // unqualified: the database resolves it among all tables, as Oracle does
                }
                List<Integer> found = IntStream.range(0, items.size())
                        .filter(i -> qualifier.equalsIgnoreCase(name(items.get(i)))).boxed().collect(Collectors.toList());
                if (found.size() > 1 && conn != null) {
                    found.removeIf(i -> !(items.get(i) instanceof Table && hasColumn((Table) items.get(i), c.getColumnName())));
                }
                if (found.size() > 1) {
                    throw new IllegalArgumentException("cannot tell which table " + c + " refers to");
                }
                result.addAll(found); // none: a table of an enclosing query
            }
            return result;
        }

        /** Asks the database whether the table has that column. */
        private boolean hasColumn(Table t, String column) {
            try {
                DatabaseMetaData md = conn.getMetaData();
                String schema = pattern(md, t.getSchemaName() != null ? t.getSchemaName() : conn.getSchema());
                try (ResultSet rs = md.getColumns(null, schema, pattern(md, t.getName()), pattern(md, column))) {
                    return rs.next();
                }
            } catch (SQLException e) {
                throw new IllegalArgumentException("cannot read the columns of " + t, e);
            }
        }
    }

    /** An exact metadata search pattern for the identifier, in the case the database stores. */
    private static String pattern(DatabaseMetaData md, String id) throws SQLException {
        if (id == null) {
            return null;
        }
        String s = md.storesLowerCaseIdentifiers() ? id.toLowerCase() : md.storesUpperCaseIdentifiers() ? id.toUpperCase() : id;
        String esc = md.getSearchStringEscape();
        return esc == null ? s : s.replace(esc, esc + esc).replace("_", esc + "_").replace("%", esc + "%");
    }

    /** The name columns use for a FROM item: its alias, else its table name. */
    private static String name(FromItem f) {
        return f.getAlias() != null ? f.getAlias().getName() : f instanceof Table ? ((Table) f).getName() : null;
    }

    /** Splits nested top-level ANDs into their conjuncts. */
    private static void flatten(Expression e, List<Expression> out) {
        if (e instanceof AndExpression) {
            flatten(((AndExpression) e).getLeftExpression(), out);
            flatten(((AndExpression) e).getRightExpression(), out);
        } else if (e instanceof InExpression && ((InExpression) e).getRightExpression() instanceof AndExpression) {
            InExpression in = (InExpression) e;
            // JSqlParser 5.3 reads "x IN (..) AND y AND z" as "x IN ((..) AND y AND z)": split it back.
            List<Expression> parts = new ArrayList<>();
            flatten(in.getRightExpression(), parts);
            in.setRightExpression(parts.remove(0));
            out.add(in);
            out.addAll(parts);
        } else if (e != null) {
            out.add(e);
        }
    }

    /** The expressions AND-ed together; null for none. */
    private static Expression and(List<Expression> list) {
        return list.stream().reduce((a, b) -> new AndExpression(a, b)).orElse(null);
    }
}
