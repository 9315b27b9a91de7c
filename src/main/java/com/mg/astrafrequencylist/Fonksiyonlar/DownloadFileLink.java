package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.mg.astrafrequencylist.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class DownloadFileLink extends AsyncTask<Void, Integer, Void> {
    protected Context context;
    // Progress Dialog
    private ProgressDialog pDialog;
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
        pDialog = sam.createDialog(1, context);
        pDialog.show();
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected Void doInBackground(Void... f_url) {
        callMethod.isFileDelete(context, ConstVariable.mAstraCsv);
        FTPClient client = new FTPClient();
        try {
            if (MoveData.successftpkontrol) publishProgress(5);
            client.connect(MoveData.hostname, MoveData.port);
            if (!client.login(MoveData.username, MoveData.password)) {
                client.logout();
            }
            if (MoveData.successftpkontrol) publishProgress(25);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                client.disconnect();
            }
            client.enterLocalPassiveMode();
            if (MoveData.successftpkontrol) publishProgress(50);
            OutputStream outputStream = new FileOutputStream(callMethod.getFilePath(context) + ConstVariable.mAstraCsv);
            client.retrieveFile(MoveData.path + ".csv", outputStream);
            if (MoveData.successftpkontrol) publishProgress(85);
            outputStream.close();
            client.logout();
            client.disconnect();
            if (MoveData.successftpkontrol) publishProgress(100);
        } catch (IOException e) {
            e.printStackTrace();
            MoveData.successftpkontrol = false;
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
        SharedPreferences.Editor edit = MoveData.sharedPreferences.edit();
        edit.putBoolean(ConstVariable.PREF_ALLOW_SDCARD, true);
        edit.apply();
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (MoveData.successftpkontrol) {
            callMethod.sam.showToastMessage(context.getString(R.string.adc_success), context);
        }
    }
}
