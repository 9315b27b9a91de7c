/*
 * Groups one instance of each site-specific method class under short public fields, so callers
 * such as the list adapter can reach one through new CallMethod<>().km and the like.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

public class CallMethod<T extends EncapsulateFieldsMethods> extends MutualMethod {

    public AstraMethod am = new AstraMethod();
    public KingOfSatMethod km = new KingOfSatMethod();
    public LyngSatMethod lm = new LyngSatMethod();
    public FlySatMethod fm = new FlySatMethod();
    public SpecialFragmentMethods sfm = new SpecialFragmentMethods();
    public SpecialActivityMethods sam = new SpecialActivityMethods();

}
