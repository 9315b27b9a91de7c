/*
 * Builds menu entries: menu returns a new object holding a title and an int image value.
 */
package com.mg.astrafrequencylist.Moduller;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

public class ListModul extends EncapsulateFieldsMethods {
    public ListModul menu(String title,int img) {
        ListModul modul = new ListModul();
        modul.setTitle(title);
        modul.setImg(img);
        return modul;
    }
}
