package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

/**
 * Transition supplies a state machine with its execution logic.
 */
public final class Transition {
    /**
     * Thread local pending transition pool
     */
    private static ThreadLocal<List<Transition>> pending = new ThreadLocal<List<Transition>>();
    /**
     * Source and target {@link StateId}s of this transition.
     */
    private StateId stateFrom, stateTo;
    /**
     * The {@link Transport} event that triggers this transition.
     */
    private Transport event;
    /**
     * Whether this transition is local.
     */
    private boolean local;

    /**
     * Every new transition is added to the calling thread's pending list. stateFrom stays null
     * until a later fromAll sets it.
     */
    protected Transition(Transport event, StateId stateTo, boolean local) {
        this.event = event;
        this.stateTo = stateTo;
        this.local = local;

        register(this);
    }

    /**
     * Removes and returns the transitions registered on the current thread.
     *
     * @return pending transitions of the current thread
     */
    protected static List<Transition> drainPending() {
        // Returns null when nothing was registered on this thread since the last drain. Clears the
        // list, so it is never returned twice.
        List<Transition> temp = pending.get();
        pending.remove();
        return temp;
    }

    /**
     * Registers a new transition in the pool of the current thread.
     *
     * @param tran transition for registration
     */
    private static void register(Transition tran) {
        List<Transition> transitionPool = pending.get();
        if (transitionPool == null) {
            transitionPool = new ArrayList<Transition>();
            pending.set(transitionPool);
        }
        transitionPool.add(tran);
    }

    /**
     * Transport is an event that triggers transition.
     *
     * @return internal event
     */
    protected Transport getEvent() {
        return event;
    }

    /**
     * @return internal stateFrom
     */
    protected StateId getStateFrom() {
        return stateFrom;
    }

    /**
     * Chainable method for setter.
     *
     * @param stateFrom transitions whose source state becomes this transition's target state
     * @return this
     */
    public Transition fromAll(Transition... stateFrom) {
        // The arguments leave from this transition's target, so nesting on(...) calls inside
        // fromAll lays out the states that follow it. An empty call changes nothing.
        for (Transition tmp : stateFrom) { // Set all previous transitions's stateFrom to our stateTo
            tmp.setStateFrom(stateTo);
        }
        return this;
    }

    /**
     * Set internal stateFrom.
     *
     * @param stateFrom stateFrom
     */
    protected void setStateFrom(StateId stateFrom) {
        this.stateFrom = stateFrom;
    }

    /**
     * Only event and stateFrom count, so transitions that differ just in stateTo or local are
     * equal. Throws NullPointerException while stateFrom is unset.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Transition transition = (Transition) obj;

        if (!event.equals(transition.event)) {
            return false;
        }
        if (!stateFrom.equals(transition.stateFrom)) {
            return false;
        }
        return true;
    }

    /**
     * @return if this transition is local
     */
    protected boolean isLocal() {
        return local;
    }

    protected StateId getStateTo() {
        return stateTo;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals.
        int result = event.hashCode();
        result = 31 * result + stateFrom.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Transition{" +
                "event=" + event +
                ", stateFrom=" + stateFrom +
                ", stateTo=" + stateTo +
                '}';
    }
}
