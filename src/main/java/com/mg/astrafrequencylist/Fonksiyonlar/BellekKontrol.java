/*
 * Prepares the app's storage folder and fills it with the bundled CSV data files. The constructor
 * first checks that external storage is mounted, records this in shared preferences and creates
 * the folder at CallMethod.getFilePath. Then, when MoveData.getVersionMemoryControl() is true, it
 * copies the seven raw CSV resources into that folder. The folder step runs first so that the copy
 * has a directory to write into.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.mg.astrafrequencylist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BellekKontrol {
    private CallMethod callMethod = new CallMethod();
    public BellekKontrol(Context context) {
        bellekKontrol(context);
        if (MoveData.getVersionMemoryControl()){
            rawToSdcard(context);
        }
    }
    /**
     * All seven files are copied again, overwriting those already present. The paths array and the
     * switch below must keep the same index order, because index i selects both the target path
     * and the raw resource.
     */
    private void rawToSdcard(Context context){
        /******************
         * Raw kaynaklardaki CSV belgelerini, biri eksikse depolama alanina kopyalama.
         */
        String csvs[] = {
                callMethod.getFilePath(context) + ConstVariable.mAstraCsv,
                callMethod.getFilePath(context) + ConstVariable.mKingOfSatFreqCsv,
                callMethod.getFilePath(context) + ConstVariable.mKingOfSatChCsv,
                callMethod.getFilePath(context) + ConstVariable.mLyngSatFreqCsv,
                callMethod.getFilePath(context) + ConstVariable.mLyngSatChCsv,
                callMethod.getFilePath(context) + ConstVariable.mFlySatFreqCsv,
                callMethod.getFilePath(context) + ConstVariable.mFlySatChCsv};
        boolean[] allBoolean = new boolean[]{
                new File(csvs[0]).exists(),
                new File(csvs[1]).exists(),
                new File(csvs[2]).exists(),
                new File(csvs[3]).exists(),
                new File(csvs[4]).exists(),
                new File(csvs[5]).exists(),
                new File(csvs[6]).exists()
        };
        boolean exists = false;
        if (allBoolean[0] && allBoolean[1] && allBoolean[2] && allBoolean[3] && allBoolean[4]  && allBoolean[5]  && allBoolean[6] ){
            exists = true;
        }
        if (!exists){
            for (int i = 0; i < csvs.length; i++){
                try {
                    InputStream inputStream = null;
                    switch (i){
                        case 0:
                            inputStream = context.getResources().openRawResource(R.raw.astra);
                            break;
                        case 1:
                            inputStream = context.getResources().openRawResource(R.raw.kingofsatfreq);
                            break;
                        case 2:
                            inputStream = context.getResources().openRawResource(R.raw.kingofsatch);
                            break;
                        case 3:
                            inputStream = context.getResources().openRawResource(R.raw.lyngsatfreq);
                            break;
                        case 4:
                            inputStream = context.getResources().openRawResource(R.raw.lyngsatch);
                            break;
                        case 5:
                            inputStream = context.getResources().openRawResource(R.raw.flysatfreq);
                            break;
                        case 6:
                            inputStream = context.getResources().openRawResource(R.raw.flysatch);
                            break;
                    }
                    File outfile = new File(csvs[i]);
                    OutputStream output = new FileOutputStream(outfile);
                    byte[] buffer = new byte[1024];
                    int size = 0;

                    // read returns -1 at the end of the stream, which ends the loop; each chunk of
                    // up to 1024 bytes is written with its real length.
                    while ((size = inputStream.read(buffer)) > 0) {
                        output.write(buffer, 0, size);
                    }

                    inputStream.close();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException stops the whole copy, so the files after the failing one are
                    // not written on this run.
                    return;
                }
            }
        }
    }
    private void bellekKontrol(Context context) {
        // Nothing happens when external storage is not mounted, and the preference keeps its
        // earlier value.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            SharedPreferences.Editor editor = MoveData.sharedPreferences.edit();
            editor.putBoolean(ConstVariable.PREF_MEMORY_PERMISSION, true);
            editor.apply();
            File myNewFolder = new File(callMethod.getFilePath(context));
            if (!myNewFolder.exists()) {
                // mkdir creates only the last folder in the path, so its parent must already
                // exist.
                myNewFolder.mkdir();//klasörü oluşturuyoruz.
            }
        }
    }
}
