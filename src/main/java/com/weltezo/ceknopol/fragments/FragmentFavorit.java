/*
 * Lists the nopol entries read from AppUtils.getAllNopol and deletes one after the user confirms.
 * A ValueHolder posted on the EventBus names the entry by title; onEvent keeps that title and
 * opens the dialog, and the positive answer removes the first adapter item whose judul matches,
 * deletes it through AppUtils, cancels its reminder and posts a message. The entries are read only
 * in onCreate; nothing else in this class reloads them.
 */
package com.weltezo.ceknopol.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltezo.ceknopol.AppUtils;
import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.events.ValueHolder;
import com.arifariyan.baseassets.models.NopolData;
import com.arifariyan.baseassets.models.ReminderData;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import np.weltezo.cards.base.BaseRecyclerView;
import np.weltezo.cards.base.CardAdapter;
import np.weltezo.util.log.AppLogger;
import com.devspark.appmsg.AppMsg;
import com.norbsoft.typefacehelper.TypefaceHelper;
import de.greenrobot.event.EventBus;

/**
 * Shows the saved plates as cards and deletes one after the user confirms. onPositiveButtonClicked
 * handles request code 20, the code given when the confirmation dialog is built in onEvent.
 */
public class FragmentFavorit extends Fragment implements ISimpleDialogListener
{

    @Bind(R.id.activity_favorit_list)
    BaseRecyclerView list;
    private CardAdapter<NopolData> adapter;
    private ArrayList<NopolData> nopolList = new ArrayList<NopolData>();
    private Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static FragmentFavorit newInstance()
    {
        return new FragmentFavorit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Pairs with EventBus.getDefault().unregister(this) in onDestroy, so onEvent can be called
        // for the whole life of the fragment, not just while its view exists.
        EventBus.getDefault().register(this);
        List<NopolData> list = AppUtils.getAllNopol();
        AppLogger.debug("list size = "+list.size());
        AppLogger.debug("list = "+gson.toJson(list));
        // The ArrayList copy constructor makes a new list, so the adapter holds this fragment's
        // own list rather than the one AppUtils returned.
        nopolList = new ArrayList<NopolData>(list);
        AppLogger.debug("arrayAsset size = "+nopolList.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppLogger.debug("");
        View viewer = inflater.inflate(
                R.layout.fragment_favorit, container, false);
        // Fills list through FragmentFavorit$$ViewBinder; it must run before list is used below.
        ButterKnife.bind(this, viewer);
        TypefaceHelper.typeface(viewer);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        list.setLayoutManager(lm);
        // Cards use the item_cardreminder layout, and a new adapter over the same nopolList is
        // made each time the view is recreated.
        adapter = new CardAdapter<NopolData>(nopolList, R.layout.item_cardreminder);
        list.setAdapter(adapter);
        return viewer;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.debug("");
    }


    @Override
    public void onPause()
    {
        super.onPause();
        AppLogger.debug("");
    }
    @Override
    public void onDestroy(){
        AppLogger.debug("");
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Set by onEvent and read in onPositiveButtonClicked when the answer comes back; only the
     * latest request's title is kept.
     */
    protected String selectedTitle;

    /**
     * EventBus calls this on the posting thread for each ValueHolder while the fragment is
     * registered; holder.value is the title to match later.
     */
    public void onEvent(ValueHolder holder){
        selectedTitle = holder.value;
        SimpleDialogBuilder dialog = SimpleDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setTitle("Konfirmasi")
                .setMessage("Anda yakin akan menghapus Reminder " + holder.value + "?")
                        .setPositiveButtonText("Hapus")
                        .setNegativeButtonText("Batal")
                        .setTargetFragment(this, 20);
        dialog.show();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 20) {
            AppLogger.debug("hapus");
            // Size is read once before the loop; the loop returns right after the first removal,
            // so the list never shrinks while it is still being walked.
            int size = adapter.getItems().size();
            AppLogger.debug("size = "+size);
            for (int i = 0; i < size; i++) {
                NopolData nopol = adapter.getItems().get(i);
                // Titles are compared ignoring case and only the first match goes: with items
                // "Mobil" and "MOBIL" and selectedTitle "mobil", only index 0 is removed. With no
                // match, nothing is removed and no message is posted.
                if (nopol.judul.equalsIgnoreCase(selectedTitle)){
                    AppLogger.debug("remove "+i);
                    adapter.removeItem(i);
                    AppUtils.deleteNopol(nopol);
                    // cancelReminder gets a ReminderData built from the deleted entry's nopol and
                    // judul, with isSimpan set to false.
                    ReminderData reminder = new ReminderData();
                    reminder.isSimpan = false;
                    reminder.nopol = nopol.nopol;
                    reminder.judul = nopol.judul;
                    AppUtils.cancelReminder(getActivity(), reminder);
                    EventBus.getDefault().post(new CacheEntry("Reminder berhasil dihapus", AppMsg.STYLE_INFO));
                    return;
                }
            }
        }

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }
}
