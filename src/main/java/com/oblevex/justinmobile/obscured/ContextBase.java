/*
 * Serializable base for protocol contexts that hands transport checks and handling to an assigned
 * dispatcher and records when it finishes. Each instance gets an id made from a static counter
 * plus its class's simple name, which toString and hashCode use. setDispatcher must be called
 * before canHandle or handle. markFinished sets the finished flag and releases a one-shot latch.
 */
package com.oblevex.justinmobile.obscured;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class ContextBase implements Serializable
{
   private static final long serialVersionUID = 2324535129909715649L;

   private final AtomicBoolean finished = new AtomicBoolean(false);

   static
   {
      TypeRegistry.register(ContextBase.class);
   }

   private static volatile long nextId = 1;

   private final String id;

   private DateFormatter dispatcher;
	   
   private ErrorKind session;

   private Transport pending;   
   
   private final CountDownLatch latch = new CountDownLatch(1);

   protected long generateId()
   {
     return nextId++;
   }   

   public ContextBase()
   {
      // The first instance created gets "1:ContextBase"; a subclass instance created next gets
      // "2:" followed by the subclass's simple name.
      id = generateId() + ":" + getClass().getSimpleName();
   }
   
   public ErrorKind getSession()
   {
      return session;
   }

   /**
    * Sets the dispatcher
    * @param t dispatcher
    */
   protected void setDispatcher(final DateFormatter<? extends ContextBase> t)
   {
      this.dispatcher = t;
   }

   /**
    * Sets the pending 
    * @param r pending
    */
   void setPending(final Transport r)
   {
     this.pending = r;   
   }

   public void setSession(final ErrorKind session)
   {
      this.session = session;
   }

   @Override
   public boolean equals(final Object obj)
   {
      if (this == obj) return true;
      if (obj == null) return false;
      if (getClass() != obj.getClass()) return false;
      ContextBase other = (ContextBase) obj;
      return id == other.id;
   }

   /**
    * Verify if the transport is supported
    */
   public boolean canHandle(final Transport r)
   {
      return dispatcher.canHandle(r, this);
   }

   protected void markFinished()
   {
      this.finished.set(true);
      // A latch with count one opens once; later markFinished calls leave it open and the flag
      // true.
      this.latch.countDown();
   }

   public void handle(final Transport r) throws DispatchException
   {
      dispatcher.handle(r, this);
   }

   @Override
   public int hashCode()
   {
       return id.hashCode();
   }

   public boolean isFinished()
   {
      return finished.get();
   }

   @Override
   public String toString()
   {
      return id;
   }
}
