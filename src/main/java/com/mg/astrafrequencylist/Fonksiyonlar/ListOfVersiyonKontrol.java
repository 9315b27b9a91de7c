/*
 * Downloads a one-line version file from the FTP server into the storage folder and compares its
 * number with the stored one. A worker thread writes newer and the MoveData fields, and verKontrol
 * reads newer only after join(), so the caller sees the finished result.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.net.ftp.FTPClient;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compares the version of the list on the chosen FTP server (MoveData.hostname and the rest) with
 * the one in use.
 */
public class ListOfVersiyonKontrol {

    private CallMethod callMethod = new CallMethod();
    /**
     * Reset at the start of each call, so the result of an earlier check never carries into the
     * next.
     */
    private boolean newer;

    /**
     * True when the server's version file holds a higher number than PREF_UPDATE_VERSION ("23",
     * the bundled list's). The new number is kept in MoveData.version for DownloadFileLink, which
     * stores it once the list has arrived. Any FTP or read failure sets MoveData.successftpkontrol
     * to false and returns false. The network work runs on its own thread, which this call waits
     * for.
     */
    public boolean verKontrol(final Context context) {
        newer = false;
        Thread thread = new Thread(() -> check(context));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting returns whatever newer holds at that moment and marks the
            // check as failed.
            MoveData.successftpkontrol = false;
        }
        return newer;
    }

    private void check(Context context) {
        String file = callMethod.getFilePath(context) + ConstVariable.mAstraTxt;
        FTPClient client = new FTPClient();
        try {
            // 15000 ms is the limit for the connection only.
            client.setConnectTimeout(15000);
            client.connect(MoveData.hostname, MoveData.port);
            boolean ok = client.login(MoveData.username, MoveData.password);
            client.enterLocalPassiveMode();
            if (ok) {
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    // Tried only after a successful login; ok then tells whether the file arrived.
                    ok = client.retrieveFile(MoveData.path + ".txt", outputStream);
                }
            }
            client.logout();
            client.disconnect();
            // A failed login or transfer ends here, after logging out, and goes to the catch
            // below.
            if (!ok) throw new IOException("FTP: " + client.getReplyString());
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // readLine() returns null on an empty file, and parseInt rejects non-numbers; both
            // throw RuntimeExceptions that are caught below like FTP errors. For example, "24" on
            // the server against a stored "23" sets version to "24" and newer to true.
            String version = reader.readLine().trim();
            reader.close();
            SharedPreferences preferences = MoveData.sharedPreferences;
            if (Integer.parseInt(version) > Integer.parseInt(preferences.getString(ConstVariable.PREF_UPDATE_VERSION, "23"))) {
                MoveData.version = version;
                newer = true;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            MoveData.successftpkontrol = false;
        } finally {
            try {
                client.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
