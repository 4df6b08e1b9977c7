/*
 * Creates a GetConversationsUntilDelegate through its no-argument constructor, leaving its three
 * fields unset.
 */
package pl.wp.pocztao2.data.db;

import dagger.internal.Factory;

public abstract class GetConversationsUntilDelegate_Factory implements Factory<GetConversationsUntilDelegate>
{
    public static GetConversationsUntilDelegate create()
    {
        return new GetConversationsUntilDelegate();
    }
}
