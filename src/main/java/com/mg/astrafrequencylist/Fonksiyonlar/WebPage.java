/*
 * Downloads one page with Jsoup and walks its transponder and channel table rows in document
 * order. Each transponder row is grouped with the channel rows that follow it, up to the next
 * transponder. Every row becomes a fixed-width array of cell texts.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a source web site's page of one orbital position. A row of class "tp" is a transponder,
 * and the rows of class "ch" after it are its channels; the cells stand in the column order of
 * that source's CsvParse writer, less the FreqId and ChannelId that the update numbers itself.
 */
public class WebPage {

    /**
     * One entry a transponder: its cells first, then the cells of each of its channels, each
     * padded with "" to the given number of columns.
     */
    public static List<List<String[]>> transponders(String url, int tpColumns, int chColumns) throws IOException {
        List<List<String[]>> transponders = new ArrayList<>();
        // The timeout is 20000 ms. A network or HTTP failure comes out as the IOException the
        // method declares.
        for (Element row : Jsoup.connect(url).timeout(20000).get().select("tr.tp, tr.ch")) {
            boolean tp = row.hasClass("tp");
            // Channel rows before the first transponder have no transponder to join and are
            // dropped.
            if (!tp && transponders.isEmpty()) continue;
            String[] cells = new String[tp ? tpColumns : chColumns];
            Arrays.fill(cells, "");
            List<Element> tds = row.select("td");
            // Extra cells are ignored and missing ones keep "". A row of 3 cells with chColumns 5
            // yields its 3 texts and two empty strings.
            for (int i = 0; i < Math.min(cells.length, tds.size()); i++) cells[i] = tds.get(i).text();
            if (tp) transponders.add(new ArrayList<>());
            // Rows tp, ch, ch, tp give two entries, holding three arrays and one array.
            transponders.get(transponders.size() - 1).add(cells);
        }
        return transponders;
    }
}
