/*
 * Writes small FCS 3.1 files to temporary files, reads them back and checks the field names and
 * values, and checks that a file without the FCS mark throws.
 */
package com.lorrivex.flow.model;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class FCSTest
{
    /**
     * Two fields of two events, 1.5, -2, 3 and 4.25, as floats or doubles.
     */
    static File write(String dataType, ByteOrder order) throws IOException
    {
        // The doubled delimiter in $P1N should read back as the name A|B.
        String text = "|$BYTEORD|" + (order == ByteOrder.BIG_ENDIAN ? "4,3,2,1" : "1,2,3,4") + "|$DATATYPE|" + dataType + "|$PAR|2|$TOT|2|$P1N|A||B|$P2N|C|";
        int size = dataType.equals("F") ? 4 : 8;
        ByteBuffer bytes = ByteBuffer.allocate(58 + text.length() + 4 * size).order(order);
        // A 10-character version field then four 8-wide offsets fill 42 bytes; TEXT runs from 58
        // to 57 + its length, and DATA follows it. With 60 characters of text and floats, DATA
        // runs from 118 to 133.
        bytes.put(String.format("FCS3.1    %8d%8d%8d%8d", 58, 57 + text.length(), 58 + text.length(), 57 + text.length() + 4 * size).getBytes());
        bytes.position(58).put(text.getBytes());
        // Values go event by event, so field 0 gets 1.5 and 3.
        for (double value : new double[] { 1.5, -2, 3, 4.25 })
            if (size == 4)
                bytes.putFloat((float) value);
            else
                bytes.putDouble(value);
        File file = File.createTempFile("test", ".fcs");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes.array());
        return file;
    }

    @Test
    public void readsFloatsAndDoublesInEitherByteOrder() throws IOException
    {
        for (File file : new File[] { write("F", ByteOrder.LITTLE_ENDIAN), write("D", ByteOrder.BIG_ENDIAN) })
        {
            DataFrame data = new FCS(file).getDataFrame();
            assertEquals("A|B", data.getField(0).getName());
            assertArrayEquals(new double[] { 1.5, 3 }, data.getField(0).getValues(), 0);
            assertArrayEquals(new double[] { -2, 4.25 }, data.getField(1).getValues(), 0);
        }
    }

    @Test(expected = IOException.class)
    public void fileThatIsNotFcsThrows() throws IOException
    {
        new FCS(new File("src/test/resources/workspace.wsp"));
    }
}
