/*
 * Lists jobs from the local database beside a search box, optionally limited to antiskid jobs, and
 * lets the user add a tapped job to the current end-of-day session. The host must implement
 * OnFragmentInteractionListener, which supplies the database and the current session id. refresh
 * runs the query through WSActivity.MyAsyncTask2, then sorts the result by job code before giving
 * it to the adapter; onResume and every search-text change call refresh. Tapping a job inserts a
 * session row and a NOT_STARTED progress row, stamps the job's last-used time, stores the new row
 * id in shared preferences, and then opens JobActivity in place of the host activity.
 */
package com.syvara.WS.Fragments.Job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Activities.Job.JobActivity;
import com.syvara.WS.Adapters.RecyclerViews.JobsAdapter;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.Pojos.JobProgressModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class JobsFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private JobsAdapter adapter;

    /**
     * Fixed by newInstance. It is false when no arguments were given, and it chooses the antiskid
     * DAO queries in refresh.
     */
    private boolean antiskid;

    public JobsFragment() {
        // Required empty public constructor
    }

    public static JobsFragment newInstance(boolean antiskid) {
        JobsFragment fragment = new JobsFragment();
        Bundle args = new Bundle();
        args.putBoolean("antiskid", antiskid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            antiskid = getArguments().getBoolean("antiskid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_jobs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new JobsAdapter(new JobsAdapter.OnClickListener() {

            @Override
            public void onClick(JobModel job) {
                // Today's jobs for the current session set a cap of five. With four already
                // present a fifth is added; with five, only the warning dialog is shown.
                List<JobMobileModel> jobs = mListener.db().jobMobileDao().getTodayJobs(mListener.getCurrentEODID());
                if (jobs.size() < 5) {
                    JobMobileModel jobMobileModel = new JobMobileModel(job);
                    jobMobileModel.setTodayDay(new Date());
                    jobMobileModel.setJobFK(job.getJobPK());
                    jobMobileModel.setEodID(mListener.getCurrentEODID());
                    // The DAO returns the new row id as a Long. Its int value links the progress
                    // row to this session job and becomes the stored current job id.
                    int id = mListener.db().jobMobileDao().insert(jobMobileModel).intValue();

                    JobProgressModel jpm = new JobProgressModel();
                    jpm.setJobFK(id);
                    // Every job added here starts with exactly one progress entry, NOT_STARTED,
                    // timestamped now.
                    jpm.setProgress(JobProgressType.NOT_STARTED);
                    jpm.setTime(new Date());
                    mListener.db().jobProgressDao().insert(jpm).intValue();

                    // The recent-jobs list clears this same field when an entry is removed from
                    // it.
                    job.setLastTimeUsed(new Date());
                    mListener.db().jobDao().update(job);
                    // The id is saved before JobActivity starts, so the new activity can find the
                    // job that was just added.
                    MySharedPreferences.GetInstance(getContext()).setJobID(id);
                    startActivity(new Intent(getContext(), JobActivity.class));
                    // getActivity() returns null once the fragment is detached, so the host is
                    // finished only when one is present.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    MyAlertDialog.Create(getActivity()).setText(getString(R.string.max_jobs_warning)).show();
                }
            }
        }));

        ((SearchView) view.findViewById(R.id.idSearchView)).setIconifiedByDefault(false);
        ((SearchView) view.findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves SearchView's own submit handling in place after the query
                // is rerun.
                refresh(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke reruns the database query with the full current text.
                refresh(s);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null filter selects the unfiltered queries.
        refresh(null);
    }

    private void refresh(String filter) {
        // onDetach nulls mListener, so the reference is copied to a local while the fragment is
        // attached and the background work uses that copy.
        final OnFragmentInteractionListener listener = mListener;
        new WSActivity.MyAsyncTask2<>(new WSActivity.MyAsyncTask2.Listener<List<JobModel>>() {
            @Override
            public List<JobModel> doInBackground() {
                List<Integer> jobsInEOD = new ArrayList<>();
                // Collects the job keys of the session rows in today's display query and passes
                // them to every job query variant.
                for (JobMobileModel jobMobileModel : listener.db().jobMobileDao().getTodayJobsToDisplay(listener.getCurrentEODID())) {
                    jobsInEOD.add(jobMobileModel.getJobFK());
                }
                // A null or empty filter both use the unfiltered query; together with antiskid
                // this chooses one of four DAO calls.
                if (filter == null || filter.isEmpty()) {
                    if (antiskid) {
                        return listener.db().jobDao().getAllAntiskid(jobsInEOD);
                    }
                    return listener.db().jobDao().getAll(jobsInEOD);
                } else {
                    if (antiskid) {
                        return listener.db().jobDao().getAllAntiskid(filter, jobsInEOD);
                    }
                    return listener.db().jobDao().getAll(filter, jobsInEOD);
                }
            }

            @Override
            public void onPostExecute(List<JobModel> obj) {
                // The result is reordered by job code, ignoring case, whatever order the DAO
                // returned. For example, "a10" sorts before "A9" because the character '1' comes
                // before '9'.
                Collections.sort(obj, new Comparator<JobModel>() {
                    @Override
                    public int compare(JobModel o1, JobModel o2) {
                        return o1.getJobCode().compareToIgnoreCase(o2.getJobCode());
                    }
                });
                adapter.setJobs(obj);
            }
        }).execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
