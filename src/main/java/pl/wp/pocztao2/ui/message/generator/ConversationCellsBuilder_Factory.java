package pl.wp.pocztao2.ui.message.generator;

import dagger.internal.Factory;

/**
 * One shared factory instance, but get() builds a new ConversationCellsBuilder on every call.
 */
public final class ConversationCellsBuilder_Factory implements Factory<ConversationCellsBuilder> {
  @Override
  public ConversationCellsBuilder get() {
    return newInstance();
  }

  public static ConversationCellsBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ConversationCellsBuilder newInstance() {
    return new ConversationCellsBuilder();
  }

  /**
   * INSTANCE is created only when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final ConversationCellsBuilder_Factory INSTANCE = new ConversationCellsBuilder_Factory();

    public static ConversationCellsBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
