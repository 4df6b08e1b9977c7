/*
 * Drives a one-shot background prefetch as linked AtomicTask objects, each passing control to the
 * successor set through setNext. requestPrefetch checks the stored done flag, login, connection
 * and started, then starts a thread that reaches startPrefetch, which links and runs the first
 * phase ending in a retry task. That retry task builds the second phase from the userProfile the
 * profile task stored, so it must run after the profile task. The finish task stores the done flag
 * only while connected, which keeps later requestPrefetch calls from starting again.
 */
package pl.wp.pocztao2.domain.user.prefetch;

import android.annotation.SuppressLint;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.dao.alias.request.GetAliasesRequest;
import pl.wp.pocztao2.data.daoframework.dao.contact.IContactDao;
import pl.wp.pocztao2.data.daoframework.dao.prefetch.PrefetchDao;
import pl.wp.pocztao2.data.model.pojo.profile.Label;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.prefetch.AtomicDownloadTask;
import pl.wp.pocztao2.data.prefetch.ListingAtomicDownloadTask;
import pl.wp.pocztao2.data.prefetch.SegregatorsStatusDownloadTask;
import pl.wp.pocztao2.domain.user.FetchUserProfileWithSessionRefresh;
import pl.wp.pocztao2.domain.user.UserProfileWrapper;
import pl.wp.pocztao2.utils.clock.Clock;
import pl.wp.pocztao2.utils.task.AtomicTask;
import pl.wp.scriptorium.Scriptorium;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Prefetches data as a chain of atomic tasks: start time, segregators status, aliases and user
 * profile, then the listing of folder 1, contacts, segregator folder listings and a finishing task.
 */
public class DataPrefetchManager {
    /**
     * Second-phase chain; buildTaskChain appends to it and reset clears it.
     */
    public final List<AtomicTask> tasks = new ArrayList<>();
    /**
     * Holds the profile, segregators status and retry tasks of the first phase; the start time
     * task is not added.
     */
    public final Collection<AtomicTask> activeTasks = new ArrayList<>();

    public final AliasesDao aliasesDao;
    public final PrefetchDao prefetchDao;
    public final Connection connection;
    public final SessionManager sessionManager;
    public final Provider<IContactDao> contactDaoProvider;
    public final Clock clock;
    public final FetchUserProfileWithSessionRefresh fetchUserProfile;

    /**
     * Written by the profile task on every emission, complete or not, and read by buildTaskChain
     * to pick segregator folders; null yields no folder tasks.
     */
    public UserProfile userProfile;
    /**
     * Set by startPrefetch and cleared only by reset, so the chain cannot be started twice in
     * between.
     */
    public boolean started;
    /**
     * Taken by the start time task and used by the finish task to log elapsed time.
     */
    public long startTime;

    public DataPrefetchManager(
            final AliasesDao aliasesDao,
            final PrefetchDao prefetchDao,
            final Connection connection,
            final SessionManager sessionManager,
            final Provider<IContactDao> contactDaoProvider,
            final Clock clock,
            final FetchUserProfileWithSessionRefresh fetchUserProfile) {

        this.aliasesDao = aliasesDao;
        this.prefetchDao = prefetchDao;
        this.connection = connection;
        this.sessionManager = sessionManager;
        this.contactDaoProvider = contactDaoProvider;
        this.clock = clock;
        this.fetchUserProfile = fetchUserProfile;
    }

    /**
     * When finish is false and the task is not aborted, it builds the second phase, makes its
     * first task (the folder 1 listing) the successor, and finishes so control moves on; otherwise
     * it resets instead of building.
     */
    public final AtomicTask createRetryTask() {
        return new AtomicTask() {
            @Override
            public synchronized void execute(boolean finish) {

                if (finish || aborted) {
                    reset();
                } else {
                    buildTaskChain();
                    setNext(tasks.get(0));

                    finish(finish);
                }
            }
        };
    }

    /**
     * Example: a profile with labels A (segregator), B (segregator but omitted) and C (not a
     * segregator) yields listing 1, contacts, listing A and finish, linked in that order, with
     * finish left without a successor.
     */
    public void buildTaskChain() {

        tasks.add(createListingTask(true, 1));
        /*
         * Contacts atomic tasks
         */
        tasks.add(createContactsTask());

        /*
         * folder atomic tasks
         */
        if (userProfile != null && userProfile.getLabels() != null) {
            for (Label folder : userProfile.getLabels()) {
                if (!folder.isOmit() && folder.isSegregator()) {
                    tasks.add(createListingTask(true, folder.getId()));
                }
            }
        }

        /*
         * Finish task which ends everything
         */
        tasks.add(createFinishTask());


        /*
         * Link each task to its successor
         */
        for (int i = 0; i < tasks.size(); i++) {
            if (i + 1 < tasks.size()) {
                tasks.get(i).setNext(tasks.get(i + 1));
            }
        }
    }

    /**
     * Example: a startTime of 1000 and a clock reading of 4500 logs 3500ms. When offline the done
     * flag stays unset, so a later request can run again.
     */
    public final AtomicTask createFinishTask() {
        return new AtomicTask() {
            @Override
            public synchronized void execute(boolean finish) {
                Scriptorium.v(DataPrefetchManager.class.getSimpleName(), "Prefetch finished in: " +
                        (clock.currentTimeMillis() - startTime) + "ms");
                reset();

                if (connection.isConnected())
                    prefetchDao.setPrefetchDone(true);

                finish(false);
            }
        };
    }

    /**
     * true maps to FROM_ZERO with the last argument false; false maps to FROM_LAST_MESSAGE with it
     * true. Every call in this class passes true.
     */
    public final ListingAtomicDownloadTask createListingTask(
            boolean assignLastFolderView,
            int folderId) {

        return new ListingAtomicDownloadTask(
                folderId,
                assignLastFolderView ?
                        ListingAtomicDownloadTask.SuccessorListingTsPolicy.FROM_ZERO :
                        ListingAtomicDownloadTask.SuccessorListingTsPolicy.FROM_LAST_MESSAGE,
                !assignLastFolderView);
    }

    /**
     * Aliases and profile load in parallel. The task counts two parts, each success calls
     * onPartCompleted, and either error logs and calls onFailure.
     */
    public final AtomicTask createProfileTask() {
        return new AtomicDownloadTask() {
            @SuppressLint("CheckResult")
            @Override
            public synchronized void execute(boolean finish) {
                // Two parts: aliases and user profile
                setPartsCount(2);

                GetAliasesRequest request = new GetAliasesRequest();
                request.setForceRefresh(true);

                Completable.s(aliasesDao.requestAsync(request))
                        .subscribe(this::onAliasesLoaded, this::onAliasesError);

                fetchUserProfile.execute()
                    .Y(Schedulers.c())
                    .observeOn(Schedulers.c(), true)
                    .U(this::onProfileLoaded, this::onProfileError);
            }

            private void onProfileLoaded(final UserProfileWrapper profileWrapper) throws Exception {
                userProfile = profileWrapper.getUserProfile();
                // An incomplete wrapper still replaces userProfile but does not count as the
                // second part, so the task keeps waiting for a complete emission.
                if (profileWrapper.isComplete()) {
                    onPartCompleted();
                }
            }

            private void onProfileError(final Throwable e) throws Exception {
                ScriptoriumExtensions.v(e, DataPrefetchManager.this);
                onFailure(e);
            }

            private void onAliasesLoaded() throws Exception {
                onPartCompleted();
            }

            private void onAliasesError(final Throwable e) throws Exception {
                ScriptoriumExtensions.v(e, DataPrefetchManager.this);
                onFailure(e);
            }
        };
    }

    public final AtomicTask createSegregatorsStatusTask() {
        return new SegregatorsStatusDownloadTask();
    }

    public final AtomicTask createStartTimeTask() {
        return new AtomicTask() {
            @Override
            public synchronized void execute(boolean finish) {
                startTime = clock.currentTimeMillis();
                finish(false);
            }
        };
    }

    public final AtomicTask createContactsTask() {
        return new AtomicDownloadTask() {
            @Override
            public synchronized void execute(boolean finish) {
                // Finishes before issuing the request, so the chain moves on without waiting for
                // contacts to arrive.
                finish(false);
                DataBundle bundle = new DataBundle();
                bundle.addFlag("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao");

                contactDaoProvider.get().request(bundle);
            }
        };
    }

    public boolean isPrefetchAvailable() {
        return prefetchDao.isPrefetchDone(false);
    }

    /**
     * Returns the manager to its initial state so startPrefetch can run again; task objects are
     * dropped from both lists.
     */
    public synchronized void reset() {
        userProfile = null;
        tasks.clear();
        started = false;
        startTime = 0;
        activeTasks.clear();
    }

    private void runPrefetch() {
        startPrefetch();
    }

    /**
     * Runs on the thread started by requestPrefetch; the started check also stops a second thread
     * spawned before the first one set the flag.
     */
    public final synchronized void startPrefetch() {
        if (started) {
            return;
        }

        started = true;

        AtomicTask firstTask = createStartTimeTask();
        AtomicTask profileTask = createProfileTask();
        activeTasks.add(profileTask);

        AtomicTask listingSegsTask = createSegregatorsStatusTask();
        activeTasks.add(listingSegsTask);

        firstTask.setNext(listingSegsTask);
        listingSegsTask.setNext(profileTask);

        AtomicTask retryTask = createRetryTask();
        activeTasks.add(retryTask);
        // The retry task must follow the profile task because it reads the userProfile that task
        // stores.
        profileTask.setNext(retryTask);

        /*
         * Start the first task
         */
        firstTask.execute(false);

    }

    public synchronized void requestPrefetch() {
        // started is only set inside startPrefetch on the new thread, so this check alone does not
        // stop two quick calls from each starting a thread.
        if (!isPrefetchAvailable() && sessionManager.isLoggedIn() && connection.isConnected() && !started) {
            try {
                // Runs the prefetch off the calling thread; a failure to start the thread is
                // logged and swallowed.
                new Thread(this::runPrefetch).start();
            } catch (final Exception e) {
                ScriptoriumExtensions.v(e, this);
            }
        }
    }
}
