package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the 32-bit ELF header fields in the given byte order from fixed offsets.
 */
public class Elf32File extends ElfHeader {
	
    public final ElfReader dataSource;

    public Elf32File(boolean bigEndian, ElfReader dataSource) throws IOException {
        this.bigEndian = bigEndian;
        this.dataSource = dataSource;
        // One four-byte buffer is reused for every field read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads at offsets 16, 48 and 50 are made but their values are not kept.
        dataSource.readHalf(buffer, 16L);
        // Offsets 28 and 32 hold the program and section header table offsets in a 32-bit header.
        programHeaderOffset = dataSource.readWord(buffer, 28L);
        sectionHeaderOffset = dataSource.readWord(buffer, 32L);
        programHeaderEntrySize = dataSource.readHalf(buffer, 42L);
        programHeaderCount = dataSource.readHalf(buffer, 44L);
        sectionHeaderEntrySize = dataSource.readHalf(buffer, 46L);
        dataSource.readHalf(buffer, 48L);
        dataSource.readHalf(buffer, 50L);
    }

    @Override
    public DynamicEntry getDynamicEntry(long offset, int type) throws IOException {
        return new Elf32DynamicEntry(dataSource, this, offset, type);
    }

    @Override
    public ProgramHeader getProgramHeader(long offset) throws IOException {
        return new Elf32ProgramHeader(dataSource, this, offset);
    }

    @Override
    public SectionHeader getSectionHeader(int offset) throws IOException {
        return new Elf32SectionHeader(dataSource, this, offset);
    }
}
