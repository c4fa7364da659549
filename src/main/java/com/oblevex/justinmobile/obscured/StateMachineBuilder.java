/*
 * Fluent builder for DateFormatter state machines. create sets the initial state, on with once or
 * repeating describes a transition, and build ties the top-level transitions to the start state
 * and sets the reset flag.
 */
package com.oblevex.justinmobile.obscured;

public class StateMachineBuilder<C extends ContextBase> {

    private DateFormatter<C> stateMachine;

    private StateMachineBuilder(StateId initialState) {
        stateMachine = new DateFormatter<C>(initialState);
    }

    public static Trigger on(Transport transport) {
        return new Trigger(transport);
    }

    public static <C extends ContextBase> StateMachineBuilder<C> create(StateId state) {
        return new StateMachineBuilder<C>(state);
    }

    public <C1 extends ContextBase> DateFormatter<C1> build(boolean reset, Transition... transitions) {

        for (Transition transition : transitions) {
            // Only transitions passed directly to build get the start state as their origin.
            transition.setStateFrom(stateMachine.getStartState());
        }

        stateMachine.setReset(reset);

        // Each build call returns the same machine instance, cast to the caller's context type.
        return (DateFormatter<C1>) stateMachine;
    }

    public <C1 extends ContextBase> DateFormatter<C1> buildOnce(Transition... transitions) {
        return build(false, transitions);
    }

    public static class Trigger {

        private Transport source;

        private Trigger(Transport trigger) {
            source = trigger;
        }

        /**
         * repeating and once differ only in the boolean passed to Transition.
         */
        public Transition repeating(StateId to) {
            return new Transition(source, to, true);
        }

        public Transition once(StateId to) {
            return new Transition(source, to, false);
        }
    }
}
