/*
 * Mutable holder grouping a container view, an AdCreation and a coroutine Job.
 */
package ad.state;

import ad.creation.AdContainerView;
import ad.creation.AdCreation;

import kotlinx.coroutines.Job;

public final class ScreenHolder {
    public AdContainerView screenState;
    public AdCreation dataSource;
    public Job job;

}
