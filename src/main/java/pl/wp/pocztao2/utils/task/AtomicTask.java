package pl.wp.pocztao2.utils.task;

/**
 * A child reports its end to its parent. A parent passes a result further up only when it is
 * cancelable and the result is true.
 */
public abstract class AtomicTask {

  public boolean finished;
  public boolean cancelable;
  public AtomicTask parent;
  public int subtaskCount;
  public int doneCount;
  public boolean succeeded;

  public AtomicTask() {
    this(false);
  }

  public AtomicTask(boolean cancelable) {
    this.cancelable = cancelable;
  }

  /**
   * Propagates completion of this task to it's parent - this is the end of this task.
   * */
  public synchronized void propagateToParent(boolean success) {
    // Calls the parent while still holding this task's lock, so locks are taken child first, going
    // up the chain.
    AtomicTask parent = getParent();

    if (parent != null) {
      parent.tryComplete(success);
    }
  }

  /**
   * Gets the parent task
   * */
  public synchronized AtomicTask getParent() {
    return parent;
  }

  /**
   * Sets the parent task
   * */
  public synchronized void setParent(AtomicTask parent) {
    this.parent = parent;
  }

  /**
   * Called when one of the subtask is done.
   * */
  public synchronized void onSubtaskDone() {
    // Propagates only when doneCount equals subtaskCount exactly. With a count of 3, the third
    // call propagates and a fourth does not. With a count of 0, the first call makes doneCount 1
    // and nothing ever propagates.
    doneCount++;

    if (doneCount == subtaskCount) {
      propagateToParent(succeeded);
    }
  }

  /**
   * @return boolean true if this task is cancelable.
   * */
  public synchronized boolean isCancelable() {
    return cancelable;
  }

  /**
   * Sets the subtask count.
   * */
  public synchronized void setSubtaskCount(int subtaskCount) {
    this.subtaskCount = subtaskCount;
  }

  /**
   * Tries to complete this task with a result presented in the argument 'result' -- if this task is cancelable.
   * */
  public synchronized void tryComplete(boolean result) {
    // Once finished, further results are ignored. A false result, or any result on a task that is
    // not cancelable, stops here.
    if (finished) {
      return;
    }

    if (result && isCancelable()) {
      propagateToParent(result);
    }
  }
}
