/*
 * Binds an ActivityHelper to a CreateKeyStore activity without adding any behaviour; the
 * constructor rejects a null activity.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.helper.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.CreateKeyStore;

public final class CreateKeyStoreHelper extends ActivityHelper<CreateKeyStore> {
    public CreateKeyStoreHelper(CreateKeyStore createKeyStore) {
        super(createKeyStore);
        Intrinsics.checkParameterIsNotNull(createKeyStore, "activity");
    }
}
