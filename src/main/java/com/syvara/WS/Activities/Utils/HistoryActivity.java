/*
 * Shows the DRS history for the current EOD as a list grouped by start day, with a collapsible
 * filter panel for job number and a start and end date. Search copies the filter inputs into
 * fields, closes the panel and calls refresh, which also runs on every onResume. refresh loads all
 * history for getCurrentEODID() in a listener's doInBackground and drops entries that have no
 * start time or that fail the filters. It then emits one header item per day followed by that
 * day's entries, and hands the list to the adapter in onPostExecute. The adapter's showProgress
 * callback opens showDRSProgress for the DRS it passes.
 */
package com.syvara.WS.Activities.Utils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSHistoricAdapter;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;
import com.syvara.WS.Views.DatePickerHW;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends WSActivity {

    private DRSHistoricAdapter adapter;
    /**
     * -1 means no job filter; refresh filters by job only when this value is above zero.
     */
    private int jobNumber = -1;
    /**
     * A null start or end leaves that side of the date range open. Both are copied from the
     * pickers only when Search is pressed, so changing a picker alone does not change the list.
     */
    private Date start;
    private Date end;
    private boolean isSearchOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("History");

        setContentView(R.layout.activity_history);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.idRecyclerView);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is kept in a field because refresh replaces its list; the listener forwards
        // a DRS id to showDRSProgress.
        recyclerView.setAdapter(adapter = new DRSHistoricAdapter(new DRSHistoricAdapter.Listener() {
            @Override
            public void showProgress(int drs) {
                showDRSProgress(drs);
            }
        }));

        // The filter panel starts hidden, matching the initial false value of isSearchOpen.
        findViewById(R.id.idFiltersExtra).setVisibility(View.GONE);

        findViewById(R.id.idSearchHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the panel. Opening shows the filters and turns the arrow to 180
                // degrees over 200 ms; closing turns it back to 0 and hides them.
                isSearchOpen = !isSearchOpen;

                if (isSearchOpen) {
                    findViewById(R.id.idFiltersExtra).setVisibility(View.VISIBLE);
                    findViewById(R.id.idSearchArrow).animate().rotation(180).setDuration(200).start();
                } else {
                    findViewById(R.id.idSearchArrow).animate().rotation(0).setDuration(200).start();
                    findViewById(R.id.idFiltersExtra).setVisibility(View.GONE);
                }
            }
        });

        ((DatePickerHW) findViewById(R.id.idStartTime)).setIconListener(new DatePickerHW.IconListener() {
            // Tapping the icon clears the start picker, so the next search has no lower date
            // bound.
            @Override
            public void onClick() {
                ((DatePickerHW) findViewById(R.id.idStartTime)).setDate(null);
            }
        });

        ((DatePickerHW) findViewById(R.id.idEndTime)).setIconListener(new DatePickerHW.IconListener() {
            // Tapping the icon clears the end picker, so the next search has no upper date bound.
            @Override
            public void onClick() {
                ((DatePickerHW) findViewById(R.id.idEndTime)).setDate(null);
            }
        });

        findViewById(R.id.idSearchButtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty job box maps to -1, which means no job filter; otherwise the text is
                // parsed as an integer.
                jobNumber =
                        ((TextEditHW) findViewById(R.id.idJobNumberSearch)).getText().isEmpty() ? -1
                                : Integer.valueOf(((TextEditHW) findViewById(R.id.idJobNumberSearch)).getText());
                start = ((DatePickerHW) findViewById(R.id.idStartTime)).getDate();
                end = ((DatePickerHW) findViewById(R.id.idEndTime)).getDate();
                // Replays the header tap, which toggles isSearchOpen and so closes the open filter
                // panel before the list reloads.
                findViewById(R.id.idSearchHeader).performClick();
                refresh();
            }
        });
    }

    public void refresh() {
        (new MyAsyncTask2<>(new MyAsyncTask2.Listener<List<DRSHistoricAdapter.Item>>() {
            @Override
            public List<DRSHistoricAdapter.Item> doInBackground() {

                // Group history entries by the day they started on
                Map<String, List<DRSModel>> map = new HashMap<>();

                // Entries keep getAllHistory's order within each day.
                List<DRSModel> items = db.drsDao().getAllHistory(getCurrentEODID());

                for (DRSModel item : items) {
                    // An entry without a start time cannot be placed on a day, so it is skipped.
                    if (item.getStartDateTime() == null) continue;
                    String day = DateUtils.GetDateNoTime(item.getStartDateTime());

                    if (map.get(day) == null) {
                        map.put(day, new ArrayList<DRSModel>());
                    }

                    // With no dates set, none of the three branches below runs and every entry
                    // passes the date test. With start only, the range runs from start to the
                    // current time. With end only, it runs from the epoch (new Date(0)) to end.
                    // With both, it runs from start to end.
                    boolean shouldContinue = true;

                    if ((start != null) && (end == null)) {
                        shouldContinue = DateUtils.IsDateBtween(item.getStartDateTime(), start, new Date());
                    }

                    if ((start == null) && (end != null)) {
                        shouldContinue = DateUtils.IsDateBtween(item.getStartDateTime(), new Date(0), end);
                    }

                    if ((start != null) && (end != null)) {
                        shouldContinue = DateUtils.IsDateBtween(item.getStartDateTime(), start, end);
                    }

                    // The job filter is applied on its own, in addition to any date filter. It
                    // matches the job number that the rows show (the job's JobFK).
                    if ((jobNumber > 0) && (db.jobMobileDao().get(item.getJobFK()).getJobFK() != jobNumber)) continue;

                    if (!shouldContinue) continue;

                    map.get(day).add(item);
                }

                List<DRSHistoricAdapter.Item> result = new ArrayList<>();

                // Day keys are sorted with String.compareTo, so the headers follow the text order
                // of the keys that GetDateNoTime produced.
                List<String> keys = new ArrayList<>(map.keySet());

                Collections.sort(keys, new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {
                        return s1.compareTo(s2);
                    }
                });

                for (String key : keys) {
                    if (map.get(key) == null) continue;
                    // Each day key is parsed back to a Date for its header row.
                    Date actualEntry = DateUtils.ToDateNoTimeFromString(key);

                    {
                        // A header item carries only headerDate; the entry items below it carry
                        // drs, job and drsProgressModel instead.
                        DRSHistoricAdapter.Item item = new DRSHistoricAdapter.Item();
                        item.headerDate = actualEntry;
                        result.add(item);
                    }

                    for (DRSModel item : map.get(key)) {
                        DRSHistoricAdapter.Item item2 = new DRSHistoricAdapter.Item();
                        item2.drs = item;

                        // Each entry row gets its job and its last progress record, with one DAO
                        // lookup for each.
                        item2.job = db.jobMobileDao().get(item2.drs.getJobFK());

                        item2.drsProgressModel = db.drsProgressDao().getLastProgress(item.getDRSPK());

                        result.add(item2);
                    }
                }

                return result;
            }

            @Override
            public void onPostExecute(List<DRSHistoricAdapter.Item> items) {
                // The adapter's whole list is replaced with the rebuilt one.
                adapter.setList(items);
            }
        })).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this also performs the first load, and it reloads the
        // list each time the activity comes back to the foreground.
        refresh();
    }
}
