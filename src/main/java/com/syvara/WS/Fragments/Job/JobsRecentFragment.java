/*
 * Shows a recently used subset of jobs with the same search box, tap-to-add flow and five-job cap
 * as JobsFragment, and lets the user remove a job from this list. The host must implement
 * OnFragmentInteractionListener for the database and the current end-of-day session id. refresh
 * queries through WSActivity.MyAsyncTask2, passing the session's job keys and a fixed 10 to the
 * DAO, then sorts by job code before filling the adapter. Tapping a job writes a session row, a
 * NOT_STARTED progress row and a new last-used time, then opens JobActivity; removing a job clears
 * its last-used time and reloads the list.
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

public class JobsRecentFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private JobsAdapter adapter;

    public JobsRecentFragment() {
        // Required empty public constructor
    }

    public static JobsRecentFragment newInstance() {
        return new JobsRecentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // This listener type also receives onDelete, which the plain job list does not handle.
        recyclerView.setAdapter(adapter = new JobsAdapter(new JobsAdapter.OnClickListenerPreviousJobs() {

            @Override
            public void onClick(JobModel job) {
                List<JobMobileModel> jobs = mListener.db().jobMobileDao().getTodayJobs(mListener.getCurrentEODID());
                // The cap is the same as in JobsFragment: a sixth job in one session is refused
                // and the user sees the max-jobs warning instead.
                if (jobs.size() < 5) {
                    JobMobileModel jobMobileModel = new JobMobileModel(job);
                    jobMobileModel.setTodayDay(new Date());
                    jobMobileModel.setJobFK(job.getJobPK());
                    jobMobileModel.setEodID(mListener.getCurrentEODID());
                    // The inserted row's id, narrowed to int, links the progress row and is stored
                    // as the current job id.
                    int id = mListener.db().jobMobileDao().insert(jobMobileModel).intValue();

                    JobProgressModel jpm = new JobProgressModel();
                    jpm.setJobFK(id);
                    jpm.setProgress(JobProgressType.NOT_STARTED);
                    jpm.setTime(new Date());
                    mListener.db().jobProgressDao().insert(jpm).intValue();

                    // Setting the last-used time to now is what onDelete later undoes by setting
                    // it to null.
                    job.setLastTimeUsed(new Date());
                    mListener.db().jobDao().update(job);
                    MySharedPreferences.GetInstance(getContext()).setJobID(id);
                    startActivity(new Intent(getContext(), JobActivity.class));
                    // Finish is guarded because getActivity() is null when the fragment is not
                    // attached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    MyAlertDialog.Create(getActivity()).setText(getString(R.string.max_jobs_warning)).show();
                }
            }

            @Override
            public void onDelete(JobModel job) {
                // Removing a job from this list clears its last-used time and updates the job,
                // without deleting the job row, and then reloads the list unfiltered.
                job.setLastTimeUsed(null);
                mListener.db().jobDao().update(job);
                refresh(null);
            }
        }));

        ((SearchView) view.findViewById(R.id.idSearchView)).setIconifiedByDefault(false);
        ((SearchView) view.findViewById(R.id.idSearchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                refresh(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                refresh(s);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh(null);
    }

    private void refresh(String filter) {
        // A local copy keeps the background query using the listener that was attached when
        // refresh was called, since onDetach sets the field to null.
        final OnFragmentInteractionListener listener = mListener;
        new WSActivity.MyAsyncTask2<>(new WSActivity.MyAsyncTask2.Listener<List<JobModel>>() {
            @Override
            public List<JobModel> doInBackground() {
                List<Integer> jobsInEOD = new ArrayList<>();
                for (JobMobileModel jobMobileModel : listener.db().jobMobileDao().getTodayJobsToDisplay(listener.getCurrentEODID())) {
                    jobsInEOD.add(jobMobileModel.getJobFK());
                }
                if (filter == null || filter.isEmpty()) {
                    // Both branches pass the same fixed 10 to the DAO along with the keys of
                    // today's session jobs.
                    return listener.db().jobDao().getAll(jobsInEOD, 10);
                } else {
                    return listener.db().jobDao().getAll(filter, jobsInEOD, 10);
                }
            }

            @Override
            public void onPostExecute(List<JobModel> obj) {
                // Sorting by job code, ignoring case, replaces whatever order the limited query
                // returned.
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
