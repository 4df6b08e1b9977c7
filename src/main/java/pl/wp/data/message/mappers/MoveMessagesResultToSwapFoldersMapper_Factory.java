/*
 * Builds MoveMessagesResultToSwapFoldersMapper instances with no inputs. get() creates a new
 * mapper every time, and InstanceHolder keeps one factory that is created when the holder class is
 * first touched.
 */
package pl.wp.data.message.mappers;

import dagger.internal.Factory;

public final class MoveMessagesResultToSwapFoldersMapper_Factory implements Factory<MoveMessagesResultToSwapFoldersMapper> {
  public static MoveMessagesResultToSwapFoldersMapper newInstance() {
    return new MoveMessagesResultToSwapFoldersMapper();
  }

  @Override
  public MoveMessagesResultToSwapFoldersMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final MoveMessagesResultToSwapFoldersMapper_Factory INSTANCE = new MoveMessagesResultToSwapFoldersMapper_Factory();
  }
}
