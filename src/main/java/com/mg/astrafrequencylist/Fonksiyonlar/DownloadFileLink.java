/*
 * Downloads the channel list CSV from an FTP server on a background thread while a progress dialog
 * shows the steps. Host, port, credentials, remote path, version and the success flag all come
 * from static fields of MoveData, so they must be set before execute(). MoveData.successftpkontrol
 * is both the gate and the result. Progress is published only while it is true, any IOException
 * clears it, and onPostExecute records the version and shows the toast only if it is still true.
 * The file is written under a ".part" name and replaces the stored list only after retrieveFile
 * succeeds.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.mg.astrafrequencylist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class DownloadFileLink extends AsyncTask<Void, Integer, Void> {
    protected Context context;
    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * Supplies the app's file directory and delete helper, and its sam field shows the final
     * toast.
     */
    CallMethod callMethod = new CallMethod<>();

    public DownloadFileLink(Context context) {
        this.context = context;
    }

    /**
     * Before starting background thread
     * Show Progress Bar Dialog
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SpecialActivityMethods sam = new SpecialActivityMethods();
        // The dialog is created on the UI thread before doInBackground starts, so onProgressUpdate
        // and onPostExecute can rely on pDialog being set.
        pDialog = sam.createDialog(1, context);
        pDialog.show();
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected Void doInBackground(Void... f_url) {
        FTPClient client = new FTPClient();
        try {
            // The values 5, 25, 50, 85 and 100 are fixed milestones, not byte counts. A task
            // started with the flag false shows no progress and stores nothing.
            if (MoveData.successftpkontrol) publishProgress(5);
            client.connect(MoveData.hostname, MoveData.port);
            // A refused login throws, and the finally block still closes the connection.
            if (!client.login(MoveData.username, MoveData.password)) {
                client.logout();
                throw new IOException("FTP login refused");
            }
            if (MoveData.successftpkontrol) publishProgress(25);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                client.disconnect();
                throw new IOException("FTP: " + client.getReplyString());
            }
            // Passive mode must be set before the transfer starts.
            client.enterLocalPassiveMode();
            if (MoveData.successftpkontrol) publishProgress(50);
            // The list arrives beside the stored one, which it replaces only when it came whole.
            File part = new File(callMethod.getFilePath(context) + ConstVariable.mAstraCsv + ".part");
            boolean retrieved;
            // try-with-resources closes the stream before the rename, so the ".part" file is fully
            // written.
            try (OutputStream outputStream = new FileOutputStream(part)) {
                retrieved = client.retrieveFile(MoveData.path + ".csv", outputStream);
            }
            if (MoveData.successftpkontrol) publishProgress(85);
            // A failed transfer throws here, leaving the stored list untouched.
            if (!retrieved) throw new IOException("FTP: " + client.getReplyString());
            // The old list is deleted first so the rename has a free target.
            callMethod.isFileDelete(context, ConstVariable.mAstraCsv);
            part.renameTo(new File(callMethod.getFilePath(context) + ConstVariable.mAstraCsv));
            client.logout();
            client.disconnect();
            if (MoveData.successftpkontrol) publishProgress(100);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the flag stops onPostExecute from storing the version or showing success.
            MoveData.successftpkontrol = false;
        } finally {
            try {
                // Runs on every path, so the socket is also closed after a failed connect, login
                // or transfer.
                client.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Updating progress bar
     */
    @Override
    protected void onProgressUpdate(Integer... progress) {
        // setting progress percentage
        pDialog.setProgress(progress[0]);
    }

    /**
     * After completing background task
     * Dismiss the progress dialog
     */
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Only a list that arrived is put in use, with its version and the start's notice of it.
        if (MoveData.successftpkontrol) {
            SharedPreferences.Editor edit = MoveData.sharedPreferences.edit();
            edit.putBoolean(ConstVariable.PREF_ALLOW_SDCARD, true);
            edit.putString(ConstVariable.PREF_UPDATE_VERSION, MoveData.version);
            edit.putBoolean(ConstVariable.PREF_UPDATE_INFO, true);
            edit.apply();
        }
        // The isShowing check avoids dismissing a dialog that is already gone.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (MoveData.successftpkontrol) {
            callMethod.sam.showToastMessage(context.getString(R.string.adc_success), context);
        }
    }
}
