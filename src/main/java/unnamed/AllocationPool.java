/*
 * Lends out fixed-size 64 KiB byte buffers wrapped in QueuedTask and recycles returned ones on a
 * stack of free entries. first() pops a free entry or builds a new one, and add()/addAll() push
 * entries back, so allocatedCount is the number currently lent out. setTargetBufferSize(), reset()
 * and clear() trim the free stack so lent plus kept entries cover only the target size. Every
 * stateful method synchronizes on the pool, and each release wakes threads waiting on its monitor.
 */
package unnamed;

import java.util.Arrays;

public final class AllocationPool implements TaskQueue {
   public final boolean trimOnReset;
   public final int individualAllocationSize;
   public int availableCount;
   public int allocatedCount;
   public QueuedTask[] availableAllocations;
   public int targetBufferSize;
   public final QueuedTask[] singleReleaseHolder;

   // The arguments are ignored; the pool always uses 64 KiB allocations.
   public AllocationPool(boolean trimOnReset, int individualAllocationSize) {
      this(true, 65536, 0);
   }

   /**
    * Trim mode and allocation size are fixed to true and 65536, and the free stack starts with
    * room for 100 entries.
    */
   public AllocationPool(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
      Preconditions.checkArgument(true);
      Preconditions.checkArgument(true);
      this.trimOnReset = true;
      this.individualAllocationSize = 65536;
      this.availableCount = 0;
      this.availableAllocations = new QueuedTask[100];
      this.singleReleaseHolder = new QueuedTask[1];
   }

   public final synchronized void reset() {
      if(this.trimOnReset) {
         this.setTargetBufferSize(0);
      }

   }

   public final synchronized void setTargetBufferSize(int value) {
      // Compared before the field is overwritten, so only lowering the target trims; raising it
      // drops nothing.
      boolean shrinking = value < this.targetBufferSize;
      this.targetBufferSize = value;
      if(shrinking) {
         this.clear();
      }

   }

   public final synchronized int getTotalBytesAllocated() {
      return this.allocatedCount * this.individualAllocationSize;
   }

   @Override
   public final int size() {
      return this.individualAllocationSize;
   }

   @Override
   public final synchronized QueuedTask first() {
      QueuedTask allocation;
      // Counted whether the allocation is reused or new.
      ++this.allocatedCount;
      if(this.availableCount > 0) {
         allocation = this.availableAllocations[--this.availableCount];
         // Clearing the vacated slot stops the free stack from keeping a reference to a lent-out
         // allocation.
         this.availableAllocations[this.availableCount] = null;
      } else {
         byte[] data = new byte[this.individualAllocationSize];
         allocation = new QueuedTask(data, 0);
      }

      return allocation;
   }

   @Override
   public final synchronized void addAll(QueuedTask[] tasks) {
      // Grows to the larger of double or the exact need; with 99 free entries and 1 released, 100
      // >= 100 grows the stack to 200.
      if(this.availableCount + tasks.length >= this.availableAllocations.length) {
         this.availableAllocations = Arrays.copyOf(this.availableAllocations, Math.max(this.availableAllocations.length << 1, this.availableCount + tasks.length));
      }

      QueuedTask[] released = tasks;
      int count = tasks.length;

      for(int index = 0; index < count; ++index) {
         QueuedTask task = released[index];
         // A returned buffer must be absent or exactly the pool's allocation size.
         Preconditions.checkArgument(task.data == null || task.data.length == this.individualAllocationSize);
         QueuedTask[] allocations = this.availableAllocations;
         int slot = this.availableCount++;
         allocations[slot] = task;
      }

      this.allocatedCount -= tasks.length;
      this.notifyAll();
   }

   @Override
   public final synchronized void add(QueuedTask task) {
      // The one-element holder avoids building an array for each release, and the monitor keeps
      // concurrent callers from sharing it.
      this.singleReleaseHolder[0] = task;
      this.addAll(this.singleReleaseHolder);
   }

   // Drops free allocations that exceed what the target buffer size still needs.
   @Override
   public final synchronized void clear() {
      // For example, a target of 200000 bytes needs ceil(200000/65536) = 4 allocations; with 3
      // lent out, one free entry is kept and any others are cleared.
      int keepCount = Math.max(0, MathUtils.ceilDivide(this.targetBufferSize, this.individualAllocationSize) - this.allocatedCount);
      if(keepCount < this.availableCount) {
         Arrays.fill(this.availableAllocations, keepCount, this.availableCount, null);
         this.availableCount = keepCount;
      }

   }
}
