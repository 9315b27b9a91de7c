/*
 * Feeds a RecyclerView with channel rows from one of four sources and mixes native ad rows in
 * among them. The item count adds one ad per ten list items. getItemViewType and onBindViewHolder
 * each work out from the adapter position alone, through isAdRow and listIndex, whether a row is
 * an ad and which item it shows, so the two agree without stored state. The method string picks
 * the load routine that fills the row text and chooses an icon from that source's fields, and the
 * pass type decides whether the satellite name is shown. Taps on any part of a channel row go to
 * the listener given to the constructor.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.mg.astrafrequencylist.Moduller.FlySatModul;
import com.mg.astrafrequencylist.Moduller.KingOfSatModul;
import com.mg.astrafrequencylist.Moduller.LyngSatModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

/**
 * K must offer the getters of every source, since all load routines read through it. The
 * KingOfSat, LyngSat and FlySat routines also cast each item to their own module class, so the
 * list's elements must match the method string.
 */
public class DataListAdapter<K extends EncapsulateFieldsMethods> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<K> mModul;
    private static int CH_LIST_TYPE = 0;
    private String mMethod;
    private int mType;
    private static int NATIVE_ADS_TYPE = 1;
    /**
     * Set once in the constructor from the list size, so items added to the list later add no ad
     * rows.
     */
    private int mAdCount = 0;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * One ad helper serves every ad row this adapter binds.
     */
    private AdmobClass admob = new AdmobClass();

    public DataListAdapter(List<K> ModulListesi, String Method, int PassType, AdapterView.OnItemClickListener onItemClickListener){
        mModul = ModulListesi;
        mMethod = Method;
        mType = PassType;
        // Integer division: 9 items give no ads, 10 give one, 25 give two.
        mAdCount = ModulListesi.size()/10;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 25 items this is 27 positions, 0 to 26, with ads at 9 and 18.
        return mModul.size() + mAdCount;
    }

    @Override
    public int getItemViewType(int position) {
        // a native ad goes at every ninth position until mAdCount ads are placed
        if (isAdRow(position, mModul.size())){
            return NATIVE_ADS_TYPE;
        } else {
            return CH_LIST_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // viewType comes from getItemViewType, so ad rows get the small native ad layout and every
        // other row the two-line channel layout.
        if(viewType == NATIVE_ADS_TYPE){
            Log.e("Native", "onCreateViewHolder: " + viewType );
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_native_small , parent, false);
            viewHolder = new NativeViewHolder(view);
        } else {
            Log.e("Ch", "onCreateViewHolder: " + viewType );
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_two, parent, false);
            viewHolder = new ChViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An ad holder is filled anew on each bind, by asking the helper to load a native ad into
        // its template view.
        if(holder instanceof NativeViewHolder){
            Log.e("Cast", "onBindViewHolder: " + position);
            NativeViewHolder nativeHolder = (NativeViewHolder) holder;
            admob.newNativeAds(nativeHolder.templateView,nativeHolder.itemView);
        } else{
            // list index without the ad rows before this position
            int normalPosition = listIndex(position, mModul.size());
            ChViewHolder chHolder = (ChViewHolder) holder;
            // The method string is matched exactly; any value other than these four binds nothing
            // to the holder.
            switch (mMethod){
                case "astra":
                    loadDataToAstra(normalPosition,chHolder);
                    break;
                case "lyngsat":
                    loadDataToLyngSat(normalPosition,chHolder);
                    break;
                case "kingofsat":
                    loadDataToKingOfSat(normalPosition,chHolder);
                    break;
                case "flysat":
                    loadDataToFlySat(normalPosition,chHolder);
                    break;
            }
        }
    }

    /**
     * Whether the row at position is an ad row: every ninth position, up to one ad per ten items
     * of the list. The position alone decides, as RecyclerView asks again for rows it binds anew.
     */
    public static boolean isAdRow(int position, int listSize) {
        // Position 0 is excluded because 0%9 is also 0. With listSize 25, position 9 gives 1<=2
        // and position 18 gives 2<=2, so both are ads. With listSize 9 the bound is 0, so no
        // position is an ad, which matches mAdCount.
        return (position%9 == 0) && position != 0 && position / 9 <= listSize / 10;
    }

    /**
     * The list index of the channel row at position: the position less the ad rows above it, of
     * which there are one per nine rows and at most one per ten items.
     */
    public static int listIndex(int position, int listSize) {
        // Traced with listSize 25: position 8 maps to 8, position 10 to 10-1=9, and position 26 to
        // 26-2=24, the last item. The min cap keeps later positions from subtracting ads that were
        // never placed.
        return position - Math.min(position / 9, listSize / 10);
    }

    /**
     * mType 0 adds the satellite on a second line and mType 1 leaves it out. Any other value sets
     * empty lower text. "&amp;" in channel names is shown as "&".
     */
    private void loadDataToAstra(int normalPosition,ChViewHolder holder){
        K modul = mModul.get(normalPosition);
        holder.tvUpText.setText(modul.getChannelName().replace("&amp;","&"));
        String tvDownText = "";
        // Both text cases read the item's own fields; this source makes no separate frequency
        // lookup.
        switch (mType) {
            case 0:
                tvDownText = modul.getFrequency() + " " + modul.getPolarization() + " " + modul.getSymbolRate() + "\n" + modul.getSatellite();
                break;
            case 1:
                tvDownText = modul.getFrequency() + " " + modul.getPolarization() + " " + modul.getSymbolRate();
                break;
        }
        holder.tvDownText.setText(tvDownText);

        // A TV entry whose resolution is not SD, HD or UHD (compared case-insensitively) gets the
        // television icon, so a recycled row does not keep the previous item's icon.
        if ("TV".equalsIgnoreCase(modul.getServiceType())) {
            holder.ivLogo.setImageResource(R.mipmap.television);
            if ("SD".equalsIgnoreCase(modul.getResolution())) {
                holder.ivLogo.setImageResource(R.mipmap.sd);
            }
            if ("HD".equalsIgnoreCase(modul.getResolution())) {
                holder.ivLogo.setImageResource(R.mipmap.hd);
            }
            if ("UHD".equalsIgnoreCase(modul.getResolution())) {
                holder.ivLogo.setImageResource(R.mipmap.uhd);
            }
        } else if ("Radio".equalsIgnoreCase(modul.getServiceType())) {
            holder.ivLogo.setImageResource(R.mipmap.radio);
        } else if ("HBB".equalsIgnoreCase(modul.getServiceType())) {
            holder.ivLogo.setImageResource(R.mipmap.interactive);
        } else {
            holder.ivLogo.setImageResource(R.mipmap.television);
        }
    }

    private void loadDataToKingOfSat(int normalPosition,ChViewHolder holder){
        K modul = mModul.get(normalPosition);
        String tvUpText = modul.getChannelName().replace("&amp;","&");
        holder.tvUpText.setText(tvUpText);
        // The lower text comes from the frequency record that getFreq returns for this channel,
        // not from the channel item itself.
        KingOfSatModul frequency = new CallMethod<>().km.getFreq((KingOfSatModul) modul);
        String tvDownText = "";
        switch (mType) {
            case 0:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC() + "\n" + frequency.getSatellite();
                break;
            case 1:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC();
                break;
        }
        holder.tvDownText.setText(tvDownText);
        // Each flag is true when its field holds at least one digit, so a PID like "512" counts as
        // present while an empty or text-only field does not.
        boolean sid = modul.getSid().matches(".*[0-9].*");
        boolean v = modul.getV_pid().matches(".*[0-9].*");
        boolean a = modul.getA_pid().matches(".*[0-9].*");
        // Video beats audio, and audio beats service id, when choosing TV, radio or data. In the
        // video case the checks run in order and a later match overwrites an earlier one. For
        // example, type "High Definition" with "H.265" in the video PID ends as UHD, and a type
        // containing "3DTV" always ends as 3D.
        if (v){
            if ("".equalsIgnoreCase(modul.getType())) {
                holder.ivLogo.setImageResource(R.mipmap.sd);
            }
            if ("High Definition".equalsIgnoreCase(modul.getType())) {
                holder.ivLogo.setImageResource(R.mipmap.hd);
            }
            if ("Ultra HD".equalsIgnoreCase(modul.getType()) || modul.getV_pid().contains("H.265")) {
                holder.ivLogo.setImageResource(R.mipmap.uhd);
            }
            if (modul.getType().contains("3DTV")){
                holder.ivLogo.setImageResource(R.mipmap.uc3d);
            }
        } else if(a){
            holder.ivLogo.setImageResource(R.mipmap.radio);
        } else if(sid){
            holder.ivLogo.setImageResource(R.mipmap.data);
        } else{
            holder.ivLogo.setImageResource(R.mipmap.television);
        }
    }

    private void loadDataToLyngSat(int normalPosition,ChViewHolder holder){
        K modul = mModul.get(normalPosition);
        holder.tvUpText.setText(modul.getChannelName().replace("&amp;","&"));
        // A fresh LyngSatMethod does the lookup; the lower text comes from its frequency record,
        // not from the channel item.
        LyngSatModul frequency = new LyngSatMethod().getFreq((LyngSatModul) modul);
        String tvDownText = "";
        switch (mType) {
            case 0:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC() + "\n" + frequency.getSatellite();
                break;
            case 1:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC();
                break;
        }
        holder.tvDownText.setText(tvDownText);

        // The radio test ignores case, but the switch below compares the type exactly, so "sd"
        // falls to the default texture icon.
        if (modul.getServiceType().equalsIgnoreCase("radio")){
            holder.ivLogo.setImageResource(R.mipmap.radio);
        } else {
            switch (modul.getType()) {
                case "SD":
                    holder.ivLogo.setImageResource(R.mipmap.sd);
                    break;
                case "HQ":
                    // "3D" is tested before "UHD", so a resolution that names both shows the 3D
                    // icon; an HQ entry with neither is shown as HD.
                    if (modul.getResolution().contains("3D")) {
                        holder.ivLogo.setImageResource(R.mipmap.uc3d);
                    } else if (modul.getResolution().contains("UHD")) {
                        holder.ivLogo.setImageResource(R.mipmap.uhd);
                    } else {
                        holder.ivLogo.setImageResource(R.mipmap.hd);
                    }
                    break;
                case "ALL":
                    if (modul.getResolution().contains("3D")) {
                        holder.ivLogo.setImageResource(R.mipmap.uc3d);
                    } else if (modul.getResolution().contains("UHD")) {
                        holder.ivLogo.setImageResource(R.mipmap.uhd);
                    } else if (modul.getResolution().contains("HD")) {
                        holder.ivLogo.setImageResource(R.mipmap.hd);
                    } else {
                        holder.ivLogo.setImageResource(R.mipmap.sd);
                    }
                    break;
                case "Feed":
                    holder.ivLogo.setImageResource(R.mipmap.television);
                    break;
                case "Internet":
                    holder.ivLogo.setImageResource(R.mipmap.interactive);
                    break;
                case "Analog":
                    holder.ivLogo.setImageResource(R.mipmap.test);
                    break;
                default:
                    holder.ivLogo.setImageResource(R.mipmap.texture);
            }
        }
    }

    private void loadDataToFlySat(int normalPosition,ChViewHolder holder){
        K modul = mModul.get(normalPosition);
        holder.tvUpText.setText(modul.getChannelName().replace("&amp;","&"));
        FlySatModul frequency = new FlySatMethod().getFreq((FlySatModul) modul);
        String tvDownText = "";
        switch (mType) {
            case 0:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC() + "\n" + frequency.getSatellite();
                break;
            case 1:
                tvDownText = frequency.getFrequency() + " " + frequency.getPolarization() + " " + frequency.getSymbolRate() + " " + frequency.getFEC();
                break;
        }
        holder.tvDownText.setText(tvDownText);

        // A channel name containing "-R-" marks radio and takes priority over the type.
        if (modul.getChannelName().contains("-R-")){
            holder.ivLogo.setImageResource(R.mipmap.radio);
        } else {
            switch (modul.getType()) {
                case "Data":
                    holder.ivLogo.setImageResource(R.mipmap.data);
                    break;
                case "Test":
                    holder.ivLogo.setImageResource(R.mipmap.test);
                    break;
                case "Feed":
                    holder.ivLogo.setImageResource(R.mipmap.television);
                    break;
                case "Null":
                    holder.ivLogo.setImageResource(R.mipmap.texture);
                    break;
                default:
                    this.flysat_tv_res(modul,holder);
                    break;
            }
        }
    }

    /**
     * Resolution is checked first, and type2 only when the resolution names none of 3D, UHD, HEVC,
     * HD or MPEG-4. The order matters because "UHD" contains "HD": resolution "UHD" stops at the
     * UHD branch. In type2, "HD/UHD" is tested before the codec names and gets its own hq icon.
     */
    private void flysat_tv_res(K modul,ChViewHolder holder){
        if (modul.getResolution().contains("3D")) {
            holder.ivLogo.setImageResource(R.mipmap.uc3d);
        } else if (modul.getResolution().contains("UHD") || modul.getResolution().contains("HEVC")) {
            holder.ivLogo.setImageResource(R.mipmap.uhd);
        } else if (modul.getResolution().contains("HD") || modul.getResolution().contains("MPEG-4")) {
            holder.ivLogo.setImageResource(R.mipmap.hd);
        } else {
            if (modul.getType2().contains("HD/UHD")) {
                holder.ivLogo.setImageResource(R.mipmap.hq);
            } else if (modul.getType2().contains("SD") || modul.getType2().contains("MPEG-2")) {
                holder.ivLogo.setImageResource(R.mipmap.sd);
            } else if (modul.getType2().contains("HEVC")) {
                holder.ivLogo.setImageResource(R.mipmap.uhd);
            } else if (modul.getType2().contains("MPEG-4")) {
                holder.ivLogo.setImageResource(R.mipmap.hd);
            } else {
                holder.ivLogo.setImageResource(R.mipmap.texture);
            }
        }
    }

    /**
     * Finds its views inside the card and sets itself as click handler on the card and on each
     * child, so a tap on the logo or on either text still reaches the listener.
     */
    public class ChViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView ivLogo;
        private TextView tvUpText,tvDownText;

        ChViewHolder(View itemView){
            super(itemView);

            CardView view = itemView.findViewById(R.id.cardview);

            ivLogo = view.findViewById(R.id.ivlogo);
            tvUpText = view.findViewById(R.id.tvUpText);
            tvDownText = view.findViewById(R.id.tvDownText);
            view.setOnClickListener(this);
            ivLogo.setOnClickListener(this);
            tvUpText.setOnClickListener(this);
            tvDownText.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes the adapter position, ad rows included, with no parent view and the row
            // view's id; listIndex maps that position to a list index. getAdapterPosition returns
            // RecyclerView.NO_POSITION, -1, while the row's position is pending.
            mOnItemClickListener.onItemClick(null, itemView, getAdapterPosition(), itemView.getId());
        }
    }

    /**
     * Static because it reads no adapter state; it only holds the template view that the ad helper
     * fills in onBindViewHolder.
     */
    public static class NativeViewHolder extends RecyclerView.ViewHolder{
        private TemplateView templateView;

        NativeViewHolder(View itemView){
            super(itemView);
            CardView adContainerView = itemView.findViewById(R.id.cardview);
            this.templateView = adContainerView.findViewById(R.id.my_template);
        }
    }

}
