package app.di.module;

import m.p;

public final class RetrofitBuilderProvider implements e.a.a_2 {
    public final EmptyHolder emptyHolder;

    public RetrofitBuilderProvider(EmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.emptyHolder;
        // A new p.a_2 on every call; RetrofitProvider adds factories to it, so a shared one would
        // pile them up across calls.
        return new p.a_2();
    }
}
