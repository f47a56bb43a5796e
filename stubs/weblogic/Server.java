package weblogic;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import weblogic.ejb20.internal.BeanPool;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StandInHome;
import weblogic.ejb20.internal.StandInObject;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.jdbc.OracleDataSource;
import weblogic.jdbc.SybaseDataSource;
import weblogic.rmi.internal.CollocatedRef;

/**
 * Stand-in for the WebLogic 8.1 server that hosts the beans (the server is not rebuilt here).
 * deploy() does what the server does at deployment: binds the Oracle replacement
 * (weblogic.jdbc.OracleDataSource) under the DataSource name of conexion.properties and runs
 * schema.sql once, binds the card system's database (a second H2 database) under its DataSource
 * name there and runs schema-sybase.sql once, binds the stand-ins of the bank's other systems
 * (STAND_INS) under the names their callers look up, then, for each line of ejb-deployments.txt
 * (JNDI name = home class, bean class), makes the home, fills its md_* method descriptors, gives
 * it the bean pool and binds it, as its RMI stub where the component has one; a third class on the
 * line is the component's local home, which shares the pool and is bound under the same name with
 * LocalHome for RemoteHome. main deploys, prints the bound names and keeps running.
 */
public final class Server {

    /** Oracle sorts nulls after every value in ascending order; H2 does so only when told (HIGH). */
    private static final String ORACLE_URL = "jdbc:h2:mem:contratacion;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1";

    /** The card system's (IST) database; its stored procedures are aliases to Java methods (schema-sybase.sql). */
    private static final String SYBASE_URL = "jdbc:h2:mem:ist;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

    /** The other systems' stand-ins: JNDI name their callers look up, home interface, stand-in class. */
    private static final String[][] STAND_INS = {
        {"ejb.PHXConsultasSessionRemoteHome", "com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome",
            "com.lormenia.ods.conector.phoenix.PHXConsultasSessionStandIn"},
        {"ejb.PHXContratacionSessionRemoteHome", "com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome",
            "com.lormenia.ods.conector.phoenix.PHXContratacionSessionStandIn"},
        {"PHXCredinetHome", "com.lormenia.ods.conector.phoenix.PHXCredinetHome",
            "com.lormenia.ods.conector.phoenix.PHXCredinetStandIn"},
        {"ejb/conector/phoenix/PHXBcoHome", "com.lormenia.ods.conector.phoenix.PHXBcoHome",
            "com.lormenia.ods.conector.phoenix.PHXBcoStandIn"},
        {"PHXATMHome", "com.lormenia.ods.conector.phoenix.PHXATMHome",
            "com.lormenia.ods.conector.phoenix.PHXATMStandIn"},
        {"PHXMDHome", "com.lormenia.ods.conector.phoenix.PHXMDHome",
            "com.lormenia.ods.conector.phoenix.PHXMDStandIn"},
        {"ejb.OperacionBitacoraSessionRemoteHome", "com.lormenia.bitacora.mw.OperacionBitacoraSessionHome",
            "com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn"},
        {"ejb.ConectorMindsSessionRemoteHome", "com.lormenia.minds.conector.ConectorMindsSessionHome",
            "com.lormenia.minds.conector.ConectorMindsSessionStandIn"},
        {"ejb/casadebolsa/operadora/BrokeragehouseServiceHome",
            "com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome",
            "com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceStandIn"},
        {"ejb.obtenSaldoRemoteHome", "com.lormenia.csc.ObtenSaldoSessionHome", "com.lormenia.csc.ObtenSaldoSessionStandIn"},
    };

    private static List bound;

    private Server() {
    }

    /**
     * Unlike WebLogic's own weblogic.Server, which boots a server from its domain configuration,
     * this stub only deploys what its classpath resources name. The join on its own thread never
     * returns, so the JVM stays up until it is killed.
     */
    public static void main(String[] args) throws Exception {
        List names = deploy();
        for (int i = 0; i < names.size(); i++) {
            System.out.println("Bound " + names.get(i));
        }
        System.out.println("Server running");
        Thread.currentThread().join();
    }

    /** Deploys once a JVM and gives the JNDI names bound. */
    public static synchronized List deploy() throws Exception {
        if (bound != null) {
            return bound;
        }
        List names = new ArrayList();
        Context context = new InitialContext();

        Properties conexion = new Properties();
        InputStream in = Server.class.getResourceAsStream("/conexion.properties");
        conexion.load(in);
        in.close();
        OracleDataSource oracle = new OracleDataSource(ORACLE_URL);
        Connection conn = oracle.getConnection();
        conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
        conn.close();
        String dataSourceName = conexion.getProperty("oracle.datasource");
        context.rebind(dataSourceName, oracle);
        names.add(dataSourceName);

        SybaseDataSource ist = new SybaseDataSource(SYBASE_URL);
        conn = ist.getConnection();
        conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema-sybase.sql'");
        conn.close();
        dataSourceName = conexion.getProperty("sybase.datasource");
        context.rebind(dataSourceName, ist);
        names.add(dataSourceName);

        for (int i = 0; i < STAND_INS.length; i++) {
            StandInObject service = (StandInObject) Class.forName(STAND_INS[i][2]).newInstance();
            context.rebind(STAND_INS[i][0], StandInHome.of(Class.forName(STAND_INS[i][1]), service));
            names.add(STAND_INS[i][0]);
        }

        BufferedReader deployments = new BufferedReader(new InputStreamReader(
                Server.class.getResourceAsStream("/ejb-deployments.txt"), "UTF-8"));
        for (String line = deployments.readLine(); line != null; line = deployments.readLine()) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String name = line.substring(0, line.indexOf('=')).trim();
            String[] classes = line.substring(line.indexOf('=') + 1).split(",");
            StatelessEJBHome home = (StatelessEJBHome) Class.forName(classes[0].trim()).newInstance();
            fillMethodDescriptors(home);
            BeanPool pool = new BeanPool(Class.forName(classes[1].trim()));
            home.setBeanPool(pool);
            context.rebind(name, CollocatedRef.toStub(home));
            names.add(name);
            if (classes.length > 2) {
                // A component with a local view: its local home shares the bean pool and is bound
                // under ejb.<X>LocalHome beside ejb.<X>RemoteHome.
                StatelessEJBLocalHome localHome = (StatelessEJBLocalHome) Class.forName(classes[2].trim()).newInstance();
                fillMethodDescriptors(localHome);
                localHome.setBeanPool(pool);
                String localName = name.substring(0, name.lastIndexOf("RemoteHome")) + "LocalHome";
                context.rebind(localName, localHome);
                names.add(localName);
            }
        }
        deployments.close();
        bound = names;
        return bound;
    }

    /** Sets each public md_* field of a generated home, as WebLogic does at deployment. */
    private static void fillMethodDescriptors(Object home) throws IllegalAccessException {
        Field[] fields = home.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() == MethodDescriptor.class && !Modifier.isStatic(fields[i].getModifiers())) {
                fields[i].set(home, new MethodDescriptor(fields[i].getName()));
            }
        }
    }
}
