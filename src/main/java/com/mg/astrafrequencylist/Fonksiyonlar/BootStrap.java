/*
 * Builds complete HTML pages as strings from Bootstrap files stored in the app's asset folder:
 * either a centred spinner or an accordion of collapsible panels. Each method works alone. It
 * writes the head with the stylesheet and scripts, inserts the body markup it generates, and
 * returns the text for a caller to display. Spinners loads the 4.5.3 files. CollapseGroup loads
 * the 3.4.1 files together with jQuery, because its panel markup uses the Bootstrap 3 classes.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

public class BootStrap {

    /**
     * VIEW_TITLE goes only into a screen-reader span, so it is never shown on screen; COLOR picks
     * the text colour class of the spinner.
     */
    public String Spinners(String VIEW_TITLE, String COLOR) {
        String SPINNER_COLOR = "",Link;
        Link = "file:///android_asset/";
        String Text = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta name='viewport' content='width=device-width, initial-scale=1'>\n" +
                "  <link rel='stylesheet' href='" + Link + "bootstrap/4.5.3/css/bootstrap.min.css'>\n" +
                "  <script src='" + Link + "bootstrap/4.5.3/js/bootstrap.min.js'></script>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class='d-flex justify-content-center align-items-center' style='height:100px;'>\n";

        // The match is exact and case-sensitive, so a COLOR such as "Primary" or "blue" leaves
        // SPINNER_COLOR empty and the page has the hidden title but no spinner. A null COLOR
        // throws NullPointerException here.
        switch (COLOR) {

            case "primary":
                SPINNER_COLOR = "<div class=\"spinner-border text-primary\" role=\"status\">";
                break;

            case "secondary":
                SPINNER_COLOR = "<div class=\"spinner-border text-secondary\" role=\"status\">";
                break;

            case "success":
                SPINNER_COLOR = "<div class=\"spinner-border text-success\" role=\"status\">";
                break;

            case "danger":
                SPINNER_COLOR = "<div class=\"spinner-border text-danger\" role=\"status\">";
                break;

            case "warning":
                SPINNER_COLOR = "<div class=\"spinner-border text-warning\" role=\"status\">";
                break;

            case "info":
                SPINNER_COLOR = "<div class=\"spinner-border text-info\" role=\"status\">";
                break;

            case "light":
                SPINNER_COLOR = "<div class=\"spinner-border text-light\" role=\"status\">";
                break;

            case "dark":
                SPINNER_COLOR = "<div class=\"spinner-border text-dark\" role=\"status\">";
                break;

        }

        // Closes both the spinner div and the flex container that was opened before the switch.
        String Text2 = "<span class='sr-only'>" + VIEW_TITLE + "</span>\n" +
                "</div></div>";
        Text = Text + SPINNER_COLOR + Text2;
        Text = Text + "</body>\n" +
                "</html>\n";

        return Text;
    }

    /**
     * Headings and bodies are paired by index, so panelBody needs at least as many entries as
     * panelHeading or an ArrayIndexOutOfBoundsException follows. count is the index of the panel
     * that starts open; a value outside 0 to length-1 leaves every panel closed.
     */
    public String CollapseGroup(String [] panelHeading,String[] panelBody, int count){
        String Text="";
        for(int loop=0;loop<panelHeading.length;loop++){
            String Collapse ="";
            // " in" is the Bootstrap 3 class that shows a collapse panel. For example, count 1
            // with three headings opens only collapse1.
            if (count==loop){Collapse=" in";}
            // Each anchor targets the id collapse plus the index. data-parent '#accordion' makes
            // opening one panel close the others inside the wrapper div with that id below.
            // Headings and bodies are inserted as they are, so they may carry their own HTML.
            Text = Text +
                    "<div class='panel panel-default'>\n" +
                    "    <div class='panel-heading'>\n" +
                    "      <h4 class='panel-title'>\n" +
                    "        <a data-toggle='collapse' data-parent='#accordion' href='#collapse"+loop+"'>"+panelHeading[loop]+"</a>\n" +
                    "      </h4>\n" +
                    "    </div>\n" +
                    "    <div id='collapse"+loop+"'  class='panel-collapse collapse"+Collapse+"'>\n" +
                    "      <div class='panel-body'>"+panelBody[loop]+"</div>\n" +
                    "    </div>\n" +
                    "  </div>";
        }
        String Text2="";
        String Link="file:///android_asset/";
        Text2 =
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "  <meta name='viewport' content='width=device-width, initial-scale=1'>\n" +
                        "  <link rel='stylesheet' href='"+Link+"bootstrap/3.4.1/css/bootstrap.min.css'>\n" +
                        "  <script src='"+Link+"bootstrap/3.4.1/js/jquery.min.js'></script>\n" +
                        "  <script src='"+Link+"bootstrap/3.4.1/js/bootstrap.min.js'></script>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "\n" +
                        "<div class='container'>\n" +
                        "  <div class='panel-group' id='accordion'>\n" + Text +
                        "  </div> \n" +
                        "</div>\n" +
                        " \n" +
                        "</body>\n" +
                        "</html>\n";
        return Text2;
    }


}
