/*
 * Loads satellite channel and frequency tables from '#'-delimited UTF-8 text, either from a
 * bundled raw resource or from a file under the directory given by callMethod, and appends rows to
 * such files. Each reader clears one static list in MoveData and stores the header row in a
 * MoveData title array. It then walks the records, reads each column through the header found at a
 * fixed position, strips single quotes and adds one model object per row. Each writer appends one
 * row of single-quoted values, writing a header row first only when the file did not exist yet, so
 * the column order written must match the positions the matching reader reads. The KingOfSat,
 * FlySat and LyngSat readers share freqTable, channelTable and the two title arrays, so loading
 * one source replaces the rows of another.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.content.Context;
import android.widget.Toast;

import com.csvreader.CsvReader;
import com.csvreader.CsvWriter;
import com.mg.astrafrequencylist.Moduller.AstraModul;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.Moduller.KingOfSatModul;
import com.mg.astrafrequencylist.Moduller.LyngSatModul;
import com.mg.astrafrequencylist.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CsvParse {

    /**
     * Supplies the directory prefix and the file existence and deletion helpers used below; each
     * CsvParse holds its own instance.
     */
    private CallMethod callMethod = new CallMethod();

    // select 0 reads the bundled raw resource, 1 reads the downloaded file
    private CsvReader csvPath(Context context, int select, int rawId, String csvName, char del) throws FileNotFoundException {

        switch (select) {
            case 0:
                InputStream inputStream = context.getResources().openRawResource(rawId);
                // Both branches decode as UTF-8 whatever the device default charset is, and both
                // use the delimiter the caller passes in.
                return new CsvReader(inputStream, del, Charset.forName("UTF-8"));

            case 1:
                // The file name is appended straight to the prefix with no separator added here,
                // so getFilePath must end with one for the path to resolve inside that directory.
                String file = callMethod.getFilePath(context) + csvName;
                return new CsvReader(file, del, Charset.forName("UTF-8"));
        }

        // Only 0 and 1 produce a reader; any other select value returns null, and the caller's
        // first readHeaders call then throws NullPointerException.
        return null;
    }

    /**
     * Reads the Astra channel list into MoveData.channel, with match passed as select to csvPath:
     * 0 reads R.raw.astra, 1 reads the file named by mAstraCsv. Each record must carry 23 columns,
     * read by position into one AstraModul row.
     */
    public void astraChReader(Context context, int match) {

        try {

            // Clearing first makes each call replace the list; when a read error stops the loop,
            // the list keeps the rows parsed before it plus the sentinel row added in the matching
            // catch.
            MoveData.channel.clear();

            CsvReader reader = csvPath(context, match, R.raw.astra, ConstVariable.mAstraCsv, '#');

            // readHeaders consumes the first record as the header row, so readRecord below starts
            // at the first data row.
            reader.readHeaders();
            // The header array is published through MoveData.csvTitle and replaced on every call.
            MoveData.csvTitle = reader.getHeaders();

            // Columns are fetched by the header text found at each position, so the file's column
            // order, not the header spelling, decides which value goes into which field; the
            // header row needs at least 23 entries or csvHeader[22] throws
            // ArrayIndexOutOfBoundsException.
            final String[] csvHeader = MoveData.csvTitle;

            while (reader.readRecord()) {

                // Every apostrophe is removed before parsing, not only the outer pair: the cell
                // '7' becomes 7. No trim is done, so a cell such as ' 7' leaves " 7" and parseInt
                // throws NumberFormatException.
                int index = Integer.parseInt(reader.get(csvHeader[0]).replace("'", ""));
                String channelName = reader.get(csvHeader[1]).replace("'", "");
                String serviceType = reader.get(csvHeader[2]).replace("'", "");
                String genre = reader.get(csvHeader[3]).replace("'", "");
                String resolution = reader.get(csvHeader[4]).replace("'", "");
                String packages = reader.get(csvHeader[5]).replace("'", "");
                String languages = reader.get(csvHeader[6]).replace("'", "");
                String orbitalPosition = reader.get(csvHeader[7]).replace("'", "");
                String satellite = reader.get(csvHeader[8]).replace("'", "");
                String originatingCountries = reader.get(csvHeader[9]).replace("'", "");
                String receptionCountries = reader.get(csvHeader[10]).replace("'", "");
                String targetMarkets = reader.get(csvHeader[11]).replace("'", "");
                String standard = reader.get(csvHeader[12]).replace("'", "");
                String codec = reader.get(csvHeader[13]).replace("'", "");
                String encryption = reader.get(csvHeader[14]).replace("'", "");
                String polarization = reader.get(csvHeader[15]).replace("'", "");
                String transponderNumber = reader.get(csvHeader[16]).replace("'", "");
                String frequency = reader.get(csvHeader[17]).replace("'", "");
                String symbolRate = reader.get(csvHeader[18]).replace("'", "");
                String map = reader.get(csvHeader[19]).replace("'", "");
                String logo = reader.get(csvHeader[20]).replace("'", "");
                String website = reader.get(csvHeader[21]).replace("'", "");
                String dLink = reader.get(csvHeader[22]).replace("'", "");

                // The arguments follow the column positions read above, so the parameter order of
                // details must match the file's column order.
                MoveData.channel.add(new AstraModul().details(index, channelName, serviceType, genre, resolution,
                        packages, languages, orbitalPosition, satellite, originatingCountries, receptionCountries,
                        targetMarkets, standard, codec, encryption, polarization, transponderNumber, frequency,
                        symbolRate, map, logo, website, dLink));
            }
            // The reader is closed only after the loop has consumed every record.
            reader.close();

        } catch (FileNotFoundException e) {
            // Reached when select is 1 and the file is absent; the list was just cleared, so it
            // ends up holding only the sentinel row.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, e);

            // The sentinel row has index -1 and the literal text "null" in each of the 22 string
            // fields, so a missing file yields a list of size 1 rather than an empty one.
            MoveData.channel.add(new AstraModul().details(
                    -1, "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null"));

        } catch (IOException e) {
            // Any other read error lands here after some rows may already be in the list.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, e);

            // The same sentinel goes after the rows already parsed; for example, a failure while
            // reading the fifth record leaves four real rows followed by the index -1 row.
            MoveData.channel.add(new AstraModul().details(-1, "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null"));
        }
    }

    /**
     * Appends one three-column row to astraId.csv, using '*' rather than '#' as delimiter. liste
     * goes under 'Index', sira under 'Id' and id under 'Logo'.
     */
    public void csvWriter(Context context, String liste, String sira, String id) {

        String file = callMethod.getFilePath(context) + "astraId.csv";
        // The existence check must come before the FileWriter below, because opening a file in
        // append mode creates it; checked afterwards it would always be true and the header row
        // would never be written.
        boolean fileCheck = callMethod.isFileExists(context, "astraId.csv");

        try {

            // Append mode keeps earlier rows, so each call adds exactly one data record after any
            // existing ones.
            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '*');

            // The header row is written only for a new file, so a file holds at most one header as
            // long as every write goes through this method.
            if (!fileCheck) {
                csvWriter.write("'Index'");
                csvWriter.write("'Id'");
                csvWriter.write("'Logo'");
                csvWriter.endRecord();
            }

            // Each value is wrapped in single quotes, which the readers strip again; a null
            // argument is concatenated as the text null and stored as 'null'.
            csvWriter.write("'" + liste + "'");
            csvWriter.write("'" + sira + "'");
            csvWriter.write("'" + id + "'");
            csvWriter.endRecord();
            // close flushes the buffered record to the file.
            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the KingOfSat frequency table into MoveData.freqTable, with match choosing between
     * R.raw.kingofsatfreq (0) and the file named by mKingOfSatFreqCsv (1). Each record must carry
     * 17 columns.
     */
    public void kingOfSatReaderFreq(int match, Context context) {
        try {

            // freqTable is shared with the FlySat and LyngSat frequency readers, so this call
            // discards whatever either of them loaded.
            MoveData.freqTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.kingofsatfreq, ConstVariable.mKingOfSatFreqCsv, '#');

            reader.readHeaders();

            // Replaces csvTitleFreq, the header array also written by the other two frequency
            // readers.
            MoveData.csvTitleFreq = reader.getHeaders();

            final String[] csvHeader = MoveData.csvTitleFreq;

            while (reader.readRecord()) {

                // The first column must hold an integer once quotes are removed: '12' parses to
                // 12, while an empty cell or ' 12' throws NumberFormatException and sends control
                // to the catch-all below.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", ""));
                String orbital = reader.get(csvHeader[1]).replace("'", "");
                final String satellite = reader.get(csvHeader[2]).replace("'", "");
                String frequency = reader.get(csvHeader[3]).replace("'", "");
                String polarization = reader.get(csvHeader[4]).replace("'", "");
                String txp = reader.get(csvHeader[5]).replace("'", "");
                String transponderLink = reader.get(csvHeader[6]).replace("'", "");
                String beam = reader.get(csvHeader[7]).replace("'", "");
                String beamLink = reader.get(csvHeader[8]).replace("'", "");
                String standart = reader.get(csvHeader[9]).replace("'", "");
                String modulation = reader.get(csvHeader[10]).replace("'", "");
                String symbolRate = reader.get(csvHeader[11]).replace("'", "");
                String fec = reader.get(csvHeader[12]).replace("'", "");
                String provider = reader.get(csvHeader[13]).replace("'", "");
                String bitrate = reader.get(csvHeader[14]).replace("'", "");
                String networkId = reader.get(csvHeader[15]).replace("'", "");
                String transponderId = reader.get(csvHeader[16]).replace("'", "");

                // KingOfSatFreq takes the 17 values in the same order as the columns, freqId
                // first.
                MoveData.freqTable.add(new KingOfSatModul().KingOfSatFreq(freqId, orbital, satellite, frequency, polarization, txp, transponderLink, beam, beamLink, standart, modulation, symbolRate, fec, provider, bitrate, networkId, transponderId));
            }
            // Closed only when every record parsed; on an exception the reader is left to the
            // catches below.
            reader.close();

        } catch (IOException ex) {
            // IOException, including FileNotFoundException from csvPath, is only logged, so
            // freqTable stays empty or holds the rows read before the failure.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            // Any other exception lands here: NumberFormatException from parseInt,
            // ArrayIndexOutOfBoundsException from a header row shorter than 17 entries, or
            // NullPointerException from a null reader. The file named by mKingOfSatFreqCsv is
            // deleted even when match was 0 and the bundled resource was the one read.
            callMethod.isFileDelete(context, ConstVariable.mKingOfSatFreqCsv);
            // A BellekKontrol is constructed with the same context right after the deletion and
            // before the toast.
            new BellekKontrol(context);
            // Toast.makeText needs a thread with a Looper, so this path requires a caller on such
            // a thread, such as the main thread.
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads the KingOfSat channel table into MoveData.channelTable from R.raw.kingofsatch (match
     * 0) or the file named by mKingOfSatChCsv (match 1). Each record must carry 17 columns, the
     * first two integers.
     */
    public void kingOfSatReaderCh(int match, Context context) {
        try {

            // channelTable is shared with the FlySat and LyngSat channel readers, so this call
            // replaces their rows.
            MoveData.channelTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.kingofsatch, ConstVariable.mKingOfSatChCsv, '#');

            reader.readHeaders();

            // Replaces csvTitleCh, shared with the other channel readers.
            MoveData.csvTitleCh = reader.getHeaders();

            final String[] csvHeader = MoveData.csvTitleCh;

            while (reader.readRecord()) {

                // Both freqId and channelId must parse as integers after quote removal; a failure
                // in either takes the catch-all path, which deletes the downloaded file.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", ""));
                int channelId = Integer.parseInt(reader.get(csvHeader[1]).replace("'", ""));
                String channelName = reader.get(csvHeader[2]).replace("'", "");
                final String country = reader.get(csvHeader[3]).replace("'", "");
                String category = reader.get(csvHeader[4]).replace("'", "");
                String packageName = reader.get(csvHeader[5]).replace("'", "");
                String packageLink = reader.get(csvHeader[6]).replace("'", "");
                String encryption = reader.get(csvHeader[7]).replace("'", "");
                String sid = reader.get(csvHeader[8]).replace("'", "");
                String type = reader.get(csvHeader[9]).replace("'", "");
                String vpid = reader.get(csvHeader[10]).replace("'", "");
                String apid = reader.get(csvHeader[11]).replace("'", "");
                String pmt = reader.get(csvHeader[12]).replace("'", "");
                String pcr = reader.get(csvHeader[13]).replace("'", "");
                String txt = reader.get(csvHeader[14]).replace("'", "");
                String update = reader.get(csvHeader[15]).replace("'", "");
                String history = reader.get(csvHeader[16]).replace("'", "");

                // Argument order follows the 17 column positions read above.
                MoveData.channelTable.add(new KingOfSatModul().KingOfSatCh(freqId, channelId, channelName, country, category, packageName, packageLink, encryption, sid, type, vpid, apid, pmt, pcr, txt, update, history));
            }
            reader.close();

        } catch (IOException ex) {
            // IOException, including a missing file, is only logged, leaving channelTable empty or
            // partly filled.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            // Other exceptions, including NumberFormatException and a header row shorter than 17
            // entries, delete the file named by mKingOfSatChCsv whichever source match chose, then
            // construct BellekKontrol and show the error toast.
            callMethod.isFileDelete(context, ConstVariable.mKingOfSatChCsv);
            new BellekKontrol(context);
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Appends one frequency record of 17 values in the order kingOfSatReaderFreq reads them:
     * freqId under 'FreqId', then freqSec1 to freqSec16. For example, freqSec3 lands under
     * 'Frequency', which the reader fetches as csvHeader[3]. Package-private, unlike the FlySat
     * and LyngSat writers.
     */
    void kingOfSatWriterFreq(Context context, int freqId, String freqSec1, String freqSec2, String freqSec3, String freqSec4, String freqSec5, String freqSec6,
                             String freqSec7, String freqSec8, String freqSec9, String freqSec10, String freqSec11, String freqSec12, String freqSec13, String freqSec14, String freqSec15, String freqSec16) {

        String file = callMethod.getFilePath(context) + ConstVariable.mKingOfSatFreqCsv;
        // Checked before the FileWriter opens the file, since opening in append mode creates it
        // and would hide that the header is still needed.
        boolean fileCheck = callMethod.isFileExists(context, ConstVariable.mKingOfSatFreqCsv);

        try {

            // The '#' delimiter matches the one kingOfSatReaderFreq passes to csvPath.
            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');


            // Header names are written once per file; the reader fetches columns by position, so
            // only their count and order have to agree with it.
            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'Orbital'");
                csvWriter.write("'Satellite'");
                csvWriter.write("'Frequency'");
                csvWriter.write("'Polarization'");
                csvWriter.write("'Txp'");
                csvWriter.write("'TransponderLink'");
                csvWriter.write("'Beam'");
                csvWriter.write("'BeamLink'");
                csvWriter.write("'Standart'");
                csvWriter.write("'Modulation'");
                csvWriter.write("'SymbolRate'");
                csvWriter.write("'Fec'");
                csvWriter.write("'Provider'");
                csvWriter.write("'Bitrate'");
                csvWriter.write("'NetworkId'");
                csvWriter.write("'TransponderId'");
                csvWriter.endRecord();
            }

            // The int is concatenated into the quoted text: freqId 42 is written as '42' and
            // parsed back to 42 by the reader.
            csvWriter.write("'" + freqId + "'");
            csvWriter.write("'" + freqSec1 + "'");
            csvWriter.write("'" + freqSec2 + "'");
            csvWriter.write("'" + freqSec3 + "'");
            csvWriter.write("'" + freqSec4 + "'");
            csvWriter.write("'" + freqSec5 + "'");
            csvWriter.write("'" + freqSec6 + "'");
            csvWriter.write("'" + freqSec7 + "'");
            csvWriter.write("'" + freqSec8 + "'");
            csvWriter.write("'" + freqSec9 + "'");
            csvWriter.write("'" + freqSec10 + "'");
            csvWriter.write("'" + freqSec11 + "'");
            csvWriter.write("'" + freqSec12 + "'");
            csvWriter.write("'" + freqSec13 + "'");
            csvWriter.write("'" + freqSec14 + "'");
            csvWriter.write("'" + freqSec15 + "'");
            csvWriter.write("'" + freqSec16 + "'");
            csvWriter.endRecord();

            // close flushes the record; each call opens and closes the file once.
            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one channel record of 17 values in the order kingOfSatReaderCh reads them: sec1 as
     * FreqId and sec2 as ChannelId, both ints, then sec3 to sec17 as strings from ChannelName to
     * History.
     */
    void kingOfSatWriterCh(Context context, int sec1, int sec2, String sec3, String sec4, String sec5, String sec6,
                           String sec7, String sec8, String sec9, String sec10, String sec11, String sec12,
                           String sec13, String sec14, String sec15, String sec16, String sec17) {

        String file = callMethod.getFilePath(context) + ConstVariable.mKingOfSatChCsv;
        // Must run before the FileWriter call, which creates the file and would make this check
        // always true.
        boolean fileCheck = callMethod.isFileExists(context, ConstVariable.mKingOfSatChCsv);

        try {

            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');

            // The header text itself is never checked by the reader, which uses only the position
            // of each entry.
            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'ChannelId'");
                csvWriter.write("'ChannelName'");
                csvWriter.write("'Country'");
                csvWriter.write("'Category'");
                csvWriter.write("'Package'");
                csvWriter.write("'PackageLink'");
                csvWriter.write("'Encrytion'");
                csvWriter.write("'Sid'");
                csvWriter.write("'Type'");
                csvWriter.write("'Vpid'");
                csvWriter.write("'Apid'");
                csvWriter.write("'Pmt'");
                csvWriter.write("'Pcr'");
                csvWriter.write("'Txt'");
                csvWriter.write("'Update'");
                csvWriter.write("'History'");
                csvWriter.endRecord();
            }

            // A null string argument is concatenated as the text null and stored as 'null'.
            csvWriter.write("'" + sec1 + "'");
            csvWriter.write("'" + sec2 + "'");
            csvWriter.write("'" + sec3 + "'");
            csvWriter.write("'" + sec4 + "'");
            csvWriter.write("'" + sec5 + "'");
            csvWriter.write("'" + sec6 + "'");
            csvWriter.write("'" + sec7 + "'");
            csvWriter.write("'" + sec8 + "'");
            csvWriter.write("'" + sec9 + "'");
            csvWriter.write("'" + sec10 + "'");
            csvWriter.write("'" + sec11 + "'");
            csvWriter.write("'" + sec12 + "'");
            csvWriter.write("'" + sec13 + "'");
            csvWriter.write("'" + sec14 + "'");
            csvWriter.write("'" + sec15 + "'");
            csvWriter.write("'" + sec16 + "'");
            csvWriter.write("'" + sec17 + "'");
            csvWriter.endRecord();

            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the FlySat frequency table into MoveData.freqTable from R.raw.flysatfreq (match 0) or
     * the file named by mFlySatFreqCsv (match 1). Each record must carry 14 columns. Unlike the
     * KingOfSat and LyngSat readers, it trims each value after removing quotes.
     */
    public void flySatReaderFreq(int match, Context context) {
        try {

            // Discards any rows left in freqTable by the KingOfSat or LyngSat frequency reader.
            MoveData.freqTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.flysatfreq, ConstVariable.mFlySatFreqCsv, '#');

            reader.readHeaders();

            // Replaces the shared csvTitleFreq header array.
            MoveData.csvTitleFreq = reader.getHeaders();
            final String[] csvHeader = MoveData.csvTitleFreq;

            while (reader.readRecord()) {

                // Quote removal comes before trim, so a cell ' 12 ' becomes " 12 ", then "12", and
                // parses to 12; only a value that is non-numeric after both steps throws.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", "").trim());
                String txp = reader.get(csvHeader[1]).replace("'", "").trim();
                final String frequency = reader.get(csvHeader[2]).replace("'", "").trim();
                String polarization = reader.get(csvHeader[3]).replace("'", "").trim();
                String symbolRate = reader.get(csvHeader[4]).replace("'", "").trim();
                String fec = reader.get(csvHeader[5]).replace("'", "").trim();
                String satellite = reader.get(csvHeader[6]).replace("'", "").trim();
                String orbital = reader.get(csvHeader[7]).replace("'", "").trim();
                String footPrints = reader.get(csvHeader[8]).replace("'", "").trim();
                String mode = reader.get(csvHeader[9]).replace("'", "").trim();
                String date = reader.get(csvHeader[10]).replace("'", "").trim();
                String source = reader.get(csvHeader[11]).replace("'", "").trim();
                String comments = reader.get(csvHeader[12]).replace("'", "").trim();
                String beamLink = reader.get(csvHeader[13]).replace("'", "").trim();

                // FlySatModul.freq takes the 14 values in column order, freqId first.
                MoveData.freqTable.add(new FlySatModul().freq(freqId, txp, frequency, polarization, symbolRate, fec, satellite, orbital, footPrints, mode, date, source, comments, beamLink));
            }
            reader.close();

        } catch (IOException ex) {
            // IOException, including a missing file, is only logged and leaves freqTable empty or
            // partial.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            // Parse errors and a header row shorter than 14 entries end here; the file named by
            // mFlySatFreqCsv is deleted whichever source match chose, then BellekKontrol and the
            // error toast follow.
            callMethod.isFileDelete(context, ConstVariable.mFlySatFreqCsv);
            new BellekKontrol(context);
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads the FlySat channel table into MoveData.channelTable from R.raw.flysatch (match 0) or
     * the file named by mFlySatChCsv (match 1). Each record must carry 14 trimmed columns, the
     * first two integers.
     */
    public void flySatReaderCh(int match, Context context) {
        try {

            // Replaces any KingOfSat or LyngSat rows held in channelTable.
            MoveData.channelTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.flysatch, ConstVariable.mFlySatChCsv, '#');

            reader.readHeaders();

            MoveData.csvTitleCh = reader.getHeaders();
            final String[] csvHeader = MoveData.csvTitleCh;

            while (reader.readRecord()) {

                // Trimming lets padded ids such as ' 5 ' parse to 5; a blank id still throws
                // NumberFormatException and reaches the catch-all.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", "").trim());
                int channelId = Integer.parseInt(reader.get(csvHeader[1]).replace("'", "").trim());
                String channelName = reader.get(csvHeader[2]).replace("'", "").trim();
                final String vpid = reader.get(csvHeader[3]).replace("'", "").trim();
                String apidLang = reader.get(csvHeader[4]).replace("'", "").trim();
                String packageName = reader.get(csvHeader[5]).replace("'", "").trim();
                String sid = reader.get(csvHeader[6]).replace("'", "").trim();
                String type = reader.get(csvHeader[7]).replace("'", "").trim();
                String type2 = reader.get(csvHeader[8]).replace("'", "").trim();
                String caType = reader.get(csvHeader[9]).replace("'", "").trim();
                String resolution = reader.get(csvHeader[10]).replace("'", "").trim();
                String packageLink = reader.get(csvHeader[11]).replace("'", "").trim();
                String website = reader.get(csvHeader[12]).replace("'", "").trim();
                String flySatPage = reader.get(csvHeader[13]).replace("'", "").trim();

                // Argument order follows the 14 column positions read above.
                MoveData.channelTable.add(new FlySatModul().ch(freqId, channelId, channelName, vpid, apidLang, packageName, sid, type, type2, caType, resolution, packageLink, website, flySatPage));
            }
            reader.close();

        } catch (IOException ex) {
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            // The file named by mFlySatChCsv is deleted on parse or header errors, even when the
            // bundled resource was read.
            callMethod.isFileDelete(context, ConstVariable.mFlySatChCsv);
            new BellekKontrol(context);
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Appends one frequency record of 14 values in the order flySatReaderFreq reads them: sec1 as
     * the integer FreqId, then sec2 to sec14 from Txp to BeamLink.
     */
    public void FlySatWriterFreq(Context context, int sec1, String sec2, String sec3, String sec4, String sec5, String sec6,
                                 String sec7, String sec8, String sec9, String sec10, String sec11, String sec12,
                                 String sec13, String sec14) {

        String file = callMethod.getFilePath(context) + ConstVariable.mFlySatFreqCsv;
        // Tests the full path directly with File.exists; it must run before the FileWriter below
        // creates the file.
        boolean fileCheck = new File(file).exists();

        try {

            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');

            // Header row only for a new file; the reader needs exactly this count and order of
            // columns.
            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'Txp'");
                csvWriter.write("'Frequency'");
                csvWriter.write("'Polarization'");
                csvWriter.write("'SymbolRate'");
                csvWriter.write("'Fec'");
                csvWriter.write("'Satellite'");
                csvWriter.write("'Orbital'");
                csvWriter.write("'FootPrints'");
                csvWriter.write("'Mode'");
                csvWriter.write("'Date'");
                csvWriter.write("'Source'");
                csvWriter.write("'Comments'");
                csvWriter.write("'BeamLink'");
                csvWriter.endRecord();
            }

            // Values are stored untrimmed inside quotes; flySatReaderFreq trims them when reading
            // back.
            csvWriter.write("'" + sec1 + "'");
            csvWriter.write("'" + sec2 + "'");
            csvWriter.write("'" + sec3 + "'");
            csvWriter.write("'" + sec4 + "'");
            csvWriter.write("'" + sec5 + "'");
            csvWriter.write("'" + sec6 + "'");
            csvWriter.write("'" + sec7 + "'");
            csvWriter.write("'" + sec8 + "'");
            csvWriter.write("'" + sec9 + "'");
            csvWriter.write("'" + sec10 + "'");
            csvWriter.write("'" + sec11 + "'");
            csvWriter.write("'" + sec12 + "'");
            csvWriter.write("'" + sec13 + "'");
            csvWriter.write("'" + sec14 + "'");
            csvWriter.endRecord();

            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one channel record of 14 values in the order flySatReaderCh reads them: sec1 and
     * sec2 as the integer FreqId and ChannelId, then sec3 to sec14 from ChannelName to FlySatPage.
     */
    public void FlySatWriterCh(Context context, int sec1, int sec2, String sec3, String sec4, String sec5, String sec6,
                               String sec7, String sec8, String sec9, String sec10, String sec11, String sec12,
                               String sec13, String sec14) {

        String file = callMethod.getFilePath(context) + ConstVariable.mFlySatChCsv;
        // Evaluated before the append-mode FileWriter creates the file, so a new file gets its
        // header row.
        boolean fileCheck = new File(file).exists();

        try {

            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');

            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'ChannelId'");
                csvWriter.write("'ChannelName'");
                csvWriter.write("'Vpid'");
                csvWriter.write("'Apid_Lang'");
                csvWriter.write("'Package'");
                csvWriter.write("'Sid'");
                csvWriter.write("'Type'");
                csvWriter.write("'Type2'");
                csvWriter.write("'CaType'");
                csvWriter.write("'Resolution'");
                csvWriter.write("'PackageLink'");
                csvWriter.write("'Website'");
                csvWriter.write("'FlySatPage'");
                csvWriter.endRecord();
            }

            // Both ints are written as quoted text, for example sec2 = 3 becomes '3'.
            csvWriter.write("'" + sec1 + "'");
            csvWriter.write("'" + sec2 + "'");
            csvWriter.write("'" + sec3 + "'");
            csvWriter.write("'" + sec4 + "'");
            csvWriter.write("'" + sec5 + "'");
            csvWriter.write("'" + sec6 + "'");
            csvWriter.write("'" + sec7 + "'");
            csvWriter.write("'" + sec8 + "'");
            csvWriter.write("'" + sec9 + "'");
            csvWriter.write("'" + sec10 + "'");
            csvWriter.write("'" + sec11 + "'");
            csvWriter.write("'" + sec12 + "'");
            csvWriter.write("'" + sec13 + "'");
            csvWriter.write("'" + sec14 + "'");
            csvWriter.endRecord();

            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the LyngSat frequency table into MoveData.freqTable from R.raw.lyngsatfreq (match 0)
     * or the file named by mLyngSatFreqCsv (match 1). Each record must carry 18 columns, read
     * without trimming.
     */
    public void lyngSatReaderFreq(int match, Context context) {
        try {

            // Replaces KingOfSat or FlySat rows held in freqTable.
            MoveData.freqTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.lyngsatfreq, ConstVariable.mLyngSatFreqCsv, '#');

            reader.readHeaders();

            // Replaces the shared csvTitleFreq header array.
            MoveData.csvTitleFreq = reader.getHeaders();
            final String[] csvHeader = MoveData.csvTitleFreq;

            while (reader.readRecord()) {

                // No trim is applied, so an id must be digits only between the quotes: '8' parses
                // to 8, while ' 8' throws NumberFormatException.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", ""));
                String txp = reader.get(csvHeader[1]).replace("'", "");
                final String frequency = reader.get(csvHeader[2]).replace("'", "");
                String polarization = reader.get(csvHeader[3]).replace("'", "");
                String symbolRate = reader.get(csvHeader[4]).replace("'", "");
                String fec = reader.get(csvHeader[5]).replace("'", "");
                String satellite = reader.get(csvHeader[6]).replace("'", "");
                String orbital = reader.get(csvHeader[7]).replace("'", "");
                String beam = reader.get(csvHeader[8]).replace("'", "");
                String dbw = reader.get(csvHeader[9]).replace("'", "");
                String system = reader.get(csvHeader[10]).replace("'", "");
                String mode = reader.get(csvHeader[11]).replace("'", "");
                String onId = reader.get(csvHeader[12]).replace("'", "");
                String tid = reader.get(csvHeader[13]).replace("'", "");
                String cnLock = reader.get(csvHeader[14]).replace("'", "");
                String source = reader.get(csvHeader[15]).replace("'", "");
                String date = reader.get(csvHeader[16]).replace("'", "");
                String beamLink = reader.get(csvHeader[17]).replace("'", "");

                // LyngSatModul.freq takes the 18 values in column order.
                MoveData.freqTable.add(new LyngSatModul().freq(freqId, txp, frequency, polarization, symbolRate, fec, satellite, orbital, beam, dbw, system, mode, onId, tid, cnLock, source, date, beamLink));
            }
            reader.close();

        } catch (FileNotFoundException ex) {
            // A missing file is only logged; freqTable stays empty.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            // Only IOExceptions other than FileNotFoundException delete the file named by
            // mLyngSatFreqCsv, construct BellekKontrol and show the error toast; these two catches
            // handle nothing else.
            callMethod.isFileDelete(context, ConstVariable.mLyngSatFreqCsv);
            new BellekKontrol(context);
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads the LyngSat channel table into MoveData.channelTable from R.raw.lyngsatch (match 0) or
     * the file named by mLyngSatChCsv (match 1). Each record must carry 21 columns, the first two
     * integers.
     */
    public void lyngSatReaderCh(int match, Context context) {
        try {

            // Replaces KingOfSat or FlySat rows held in channelTable.
            MoveData.channelTable.clear();

            CsvReader reader = csvPath(context, match, R.raw.lyngsatch, ConstVariable.mLyngSatChCsv, '#');

            reader.readHeaders();

            MoveData.csvTitleCh = reader.getHeaders();
            final String[] csvHeader = MoveData.csvTitleCh;

            while (reader.readRecord()) {

                // Both ids are parsed untrimmed after quote removal, so padded values fail to
                // parse.
                int freqId = Integer.parseInt(reader.get(csvHeader[0]).replace("'", ""));
                int channelId = Integer.parseInt(reader.get(csvHeader[1]).replace("'", ""));
                String chNo = reader.get(csvHeader[2]).replace("'", "");
                final String channelName = reader.get(csvHeader[3]).replace("'", "");
                String serviceType = reader.get(csvHeader[4]).replace("'", "");
                String packageName = reader.get(csvHeader[5]).replace("'", "");
                String provider = reader.get(csvHeader[6]).replace("'", "");
                String resolution = reader.get(csvHeader[7]).replace("'", "");
                String encryption = reader.get(csvHeader[8]).replace("'", "");
                String sid = reader.get(csvHeader[9]).replace("'", "");
                String vpid = reader.get(csvHeader[10]).replace("'", "");
                String apidLang = reader.get(csvHeader[11]).replace("'", "");
                String type = reader.get(csvHeader[12]).replace("'", "");
                String type2 = reader.get(csvHeader[13]).replace("'", "");
                String date = reader.get(csvHeader[14]).replace("'", "");
                String channelLink = reader.get(csvHeader[15]).replace("'", "");
                String packageLink = reader.get(csvHeader[16]).replace("'", "");
                String providerLink = reader.get(csvHeader[17]).replace("'", "");
                String freeTvAndRadio = reader.get(csvHeader[18]).replace("'", "");
                String streamTvAndRadio = reader.get(csvHeader[19]).replace("'", "");
                String teletext = reader.get(csvHeader[20]).replace("'", "");

                // Argument order follows the 21 column positions read above.
                MoveData.channelTable.add(new LyngSatModul().ch(freqId, channelId, chNo, channelName, serviceType, packageName, provider, resolution, encryption, sid, vpid, apidLang, type, type2, date, channelLink, packageLink, providerLink, freeTvAndRadio, streamTvAndRadio, teletext));
            }
            reader.close();

        } catch (FileNotFoundException ex) {
            // A missing file is only logged, leaving channelTable empty.
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            // Other IOExceptions delete the file named by mLyngSatChCsv whichever source match
            // chose, then construct BellekKontrol and show the error toast.
            callMethod.isFileDelete(context, ConstVariable.mLyngSatChCsv);
            new BellekKontrol(context);
            Toast.makeText(context, context.getString(R.string.toast_error), Toast.LENGTH_LONG).show();
            Logger.getLogger(CsvParse.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Appends one frequency record of 18 values in the order lyngSatReaderFreq reads them: sec1 as
     * the integer FreqId, then sec2 to sec18 from Txp to BeamLink.
     */
    public void lyngSatWriterFreq(Context context, int sec1, String sec2, String sec3, String sec4, String sec5, String sec6,
                                  String sec7, String sec8, String sec9, String sec10, String sec11, String sec12,
                                  String sec13, String sec14, String sec15, String sec16, String sec17, String sec18) {

        String file = callMethod.getFilePath(context) + ConstVariable.mLyngSatFreqCsv;
        // Must precede the FileWriter call, which creates the file and would make every later
        // check report it as existing.
        boolean fileCheck = new File(file).exists();

        try {

            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');

            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'Txp'");
                csvWriter.write("'Frequency'");
                csvWriter.write("'Polarization'");
                csvWriter.write("'SymbolRate'");
                csvWriter.write("'Fec'");
                csvWriter.write("'Satellite'");
                csvWriter.write("'Orbital'");
                csvWriter.write("'Beam'");
                csvWriter.write("'dBW'");
                csvWriter.write("'System'");
                csvWriter.write("'Mode'");
                csvWriter.write("'OnId'");
                csvWriter.write("'Tid'");
                csvWriter.write("'CNLock'");
                csvWriter.write("'Source'");
                csvWriter.write("'Date'");
                csvWriter.write("'BeamLink'");
                csvWriter.endRecord();
            }

            // The reader strips these quotes without trimming, so surrounding spaces in a value
            // stay part of it.
            csvWriter.write("'" + sec1 + "'");
            csvWriter.write("'" + sec2 + "'");
            csvWriter.write("'" + sec3 + "'");
            csvWriter.write("'" + sec4 + "'");
            csvWriter.write("'" + sec5 + "'");
            csvWriter.write("'" + sec6 + "'");
            csvWriter.write("'" + sec7 + "'");
            csvWriter.write("'" + sec8 + "'");
            csvWriter.write("'" + sec9 + "'");
            csvWriter.write("'" + sec10 + "'");
            csvWriter.write("'" + sec11 + "'");
            csvWriter.write("'" + sec12 + "'");
            csvWriter.write("'" + sec13 + "'");
            csvWriter.write("'" + sec14 + "'");
            csvWriter.write("'" + sec15 + "'");
            csvWriter.write("'" + sec16 + "'");
            csvWriter.write("'" + sec17 + "'");
            csvWriter.write("'" + sec18 + "'");
            csvWriter.endRecord();

            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one channel record of 21 values in the order lyngSatReaderCh reads them: sec1 and
     * sec2 as the integer FreqId and ChannelId, then sec3 to sec21 from ChNo to Teletext.
     */
    public void lyngSatWriterCh(Context context, int sec1, int sec2, String sec3, String sec4, String sec5, String sec6,
                                String sec7, String sec8, String sec9, String sec10, String sec11, String sec12,
                                String sec13, String sec14, String sec15, String sec16, String sec17, String sec18,
                                String sec19, String sec20, String sec21) {

        String file = callMethod.getFilePath(context) + ConstVariable.mLyngSatChCsv;
        // Checked before opening in append mode, since the open creates the file.
        boolean fileCheck = new File(file).exists();

        try {

            CsvWriter csvWriter = new CsvWriter(new FileWriter(file, true), '#');

            // The 21 header entries set the column count lyngSatReaderCh needs; a file with fewer
            // header entries fails at csvHeader[20].
            if (!fileCheck) {
                csvWriter.write("'FreqId'");
                csvWriter.write("'ChannelId'");
                csvWriter.write("'ChNo'");
                csvWriter.write("'ChannelName'");
                csvWriter.write("'ServiceType'");
                csvWriter.write("'Package'");
                csvWriter.write("'Provider'");
                csvWriter.write("'Resolution'");
                csvWriter.write("'Encryption'");
                csvWriter.write("'Sid'");
                csvWriter.write("'Vpid'");
                csvWriter.write("'Apid_Lang'");
                csvWriter.write("'Type'");
                csvWriter.write("'Type2'");
                csvWriter.write("'Date'");
                csvWriter.write("'ChannelLink'");
                csvWriter.write("'PackageLink'");
                csvWriter.write("'ProviderLink'");
                csvWriter.write("'FreeTvAndRadio'");
                csvWriter.write("'StreamTvAndRadio'");
                csvWriter.write("'Teletext'");
                csvWriter.endRecord();
            }

            // Each call writes exactly one record after the optional header, and close below
            // flushes it.
            csvWriter.write("'" + sec1 + "'");
            csvWriter.write("'" + sec2 + "'");
            csvWriter.write("'" + sec3 + "'");
            csvWriter.write("'" + sec4 + "'");
            csvWriter.write("'" + sec5 + "'");
            csvWriter.write("'" + sec6 + "'");
            csvWriter.write("'" + sec7 + "'");
            csvWriter.write("'" + sec8 + "'");
            csvWriter.write("'" + sec9 + "'");
            csvWriter.write("'" + sec10 + "'");
            csvWriter.write("'" + sec11 + "'");
            csvWriter.write("'" + sec12 + "'");
            csvWriter.write("'" + sec13 + "'");
            csvWriter.write("'" + sec14 + "'");
            csvWriter.write("'" + sec15 + "'");
            csvWriter.write("'" + sec16 + "'");
            csvWriter.write("'" + sec17 + "'");
            csvWriter.write("'" + sec18 + "'");
            csvWriter.write("'" + sec19 + "'");
            csvWriter.write("'" + sec20 + "'");
            csvWriter.write("'" + sec21 + "'");
            csvWriter.endRecord();

            csvWriter.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
