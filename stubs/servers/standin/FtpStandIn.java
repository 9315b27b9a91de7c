/*
 * Stand-in for the FTP list servers (stubs/): Apache FtpServer on this machine, at the port the
 * app names (21), with the three accounts of OfflineUpdateFragment. stubs/hosts points the app's
 * FTP host names here. Each account's home is one folder holding, at the account's path, the
 * version file (.txt) and the list (.csv) that publish() writes.
 */
package standin;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.DataConnectionConfigurationFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class FtpStandIn {
    private static final String[][] ACCOUNTS = {
            {"ftpuser1", "FTP_PASSWORD_1", "public_ftp/android/astra"},
            {"ftpuser2", "FTP_PASSWORD_2", "htdocs/android/astra"},
            {"ftpuser3", "FTP_PASSWORD_2", "public_html/android/astra"}};
    private final File root;
    private final FtpServer server;

    public FtpStandIn(File root, int port) throws FtpException {
        this.root = root;
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassivePorts("50100-50200");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        serverFactory.addListener("default", listener.createListener());
        for (String[] account : ACCOUNTS) {
            BaseUser user = new BaseUser();
            user.setName(account[0]);
            user.setPassword(account[1]);
            user.setHomeDirectory(root.getAbsolutePath());
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            serverFactory.getUserManager().save(user);
        }
        server = serverFactory.createServer();
        server.start();
    }

    /** Puts the version file and the list at every account's path. */
    public void publish(String version, byte[] list) throws IOException {
        for (String[] account : ACCOUNTS) {
            File base = new File(root, account[2]);
            base.getParentFile().mkdirs();
            Files.write(new File(base.getPath() + ".txt").toPath(), (version + "\n").getBytes("UTF-8"));
            Files.write(new File(base.getPath() + ".csv").toPath(), list);
        }
    }

    public void stop() {
        server.stop();
    }
}
