/*
 * Reads a whole FCS file into memory, takes the TEXT and DATA segment bounds from the header's
 * fixed-width offsets, splits TEXT into keyword and value pairs, and decodes DATA into a
 * DataFrame. readData relies on the keywords already parsed, so the constructor fills _keywords
 * before calling it.
 */
package com.lorrivex.flow.model;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list-mode FCS 2.0, 3.0 or 3.1 file: its TEXT keywords, named in upper case, and its events.
 */
public class FCS
{
    String _name;
    Map<String, String> _keywords = new LinkedHashMap<>();
    DataFrame _dataFrame;

    public FCS(File file) throws IOException
    {
        _name = file.getName();
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The four offsets occupy bytes 10 to 41, so files under 42 bytes are refused here.
        if (bytes.length < 42 || !new String(bytes, 0, 3, StandardCharsets.US_ASCII).equals("FCS"))
            throw new IOException(_name + " is not an FCS file");
        int textStart = offset(bytes, 10);
        // Header offsets are inclusive at both ends, hence the + 1.
        String text = new String(bytes, textStart, offset(bytes, 18) - textStart + 1, StandardCharsets.UTF_8);
        // The first character is the delimiter; a doubled delimiter stands for itself.
        List<String> tokens = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        // Starting at 1 skips the opening delimiter; with '|', the text |A||B|C| yields A|B and C,
        // and characters after the last delimiter are dropped.
        for (int i = 1; i < text.length(); i ++)
        {
            if (text.charAt(i) != text.charAt(0))
                token.append(text.charAt(i));
            else if (i + 1 < text.length() && text.charAt(i + 1) == text.charAt(0))
                token.append(text.charAt(i ++));
            else
            {
                tokens.add(token.toString());
                token.setLength(0);
            }
        }
        // An unpaired last token is ignored, and a repeated keyword keeps its last value.
        for (int i = 0; i + 1 < tokens.size(); i += 2)
            _keywords.put(tokens.get(i).toUpperCase(), tokens.get(i + 1).trim());
        int dataStart = offset(bytes, 26);
        readData(ByteBuffer.wrap(bytes, dataStart, offset(bytes, 34) - dataStart + 1));
    }

    static int offset(byte[] bytes, int pos)
    {
        return Integer.parseInt(new String(bytes, pos, 8, StandardCharsets.US_ASCII).trim());
    }

    void readData(ByteBuffer data) throws IOException
    {
        // Only exactly 1,2,3,4 means little-endian; any other or missing $BYTEORD reads
        // big-endian.
        data.order("1,2,3,4".equals(_keywords.get("$BYTEORD")) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        int fieldCount = Integer.parseInt(_keywords.get("$PAR"));
        String[] names = new String[fieldCount];
        String[] kinds = new String[fieldCount];
        double[][] values = new double[fieldCount][Integer.parseInt(_keywords.get("$TOT"))];
        String dataType = _keywords.get("$DATATYPE");
        for (int f = 0; f < fieldCount; f ++)
        {
            names[f] = _keywords.get("$P" + (f + 1) + "N");
            // Integer kinds carry their bit width, as I16; widths other than 8, 16 and 32 reach
            // the default case and throw.
            kinds[f] = dataType.equals("I") ? dataType + _keywords.get("$P" + (f + 1) + "B") : dataType;
        }
        // Values are read event by event, each event's fields in parameter order.
        for (int e = 0; e < values[0].length; e ++)
        {
            for (int f = 0; f < fieldCount; f ++)
            {
                switch (kinds[f])
                {
                    // The masks read integers as unsigned: a short of 0xFFFF gives 65535, not -1.
                    case "I8": values[f][e] = data.get() & 0xFF; break;
                    case "I16": values[f][e] = data.getShort() & 0xFFFF; break;
                    case "I32": values[f][e] = data.getInt() & 0xFFFFFFFFL; break;
                    case "F": values[f][e] = data.getFloat(); break;
                    case "D": values[f][e] = data.getDouble(); break;
                    default: throw new IOException(_name + ": unsupported data type " + kinds[f]);
                }
            }
        }
        _dataFrame = new DataFrame(names, values);
    }

    public String getName()
    {
        return _name;
    }

    public Map<String, String> getKeywords()
    {
        return _keywords;
    }

    public DataFrame getDataFrame()
    {
        return _dataFrame;
    }

    public String toString()
    {
        return _name;
    }
}
