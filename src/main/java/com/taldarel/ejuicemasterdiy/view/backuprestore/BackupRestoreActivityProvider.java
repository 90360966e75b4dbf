package com.taldarel.ejuicemasterdiy.view.backuprestore;

import k.l.b.m_2;

import o.p.a.a;
import o.p.b.k_2;

/**
 * Just provides the fragment itself.
 */
public final class BackupRestoreActivityProvider extends k_2 implements a<m_2> {
    /**
     * Used as the owner producer for kind 3 of the owner provider, making the fragment's own store
     * the scope.
     */
    public final m_2 fragment;

    public BackupRestoreActivityProvider(m_2 fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public m_2 a() {
        return this.fragment;
    }
}
