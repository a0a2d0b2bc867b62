/*
 * Computes an MD5 digest and returns it as 32 lowercase hex characters, or null if any exception
 * is raised. The String overload turns the text into bytes with the platform default charset and
 * passes them to the byte-array overload.
 */
package com.belrevik.common.utils;

import java.security.MessageDigest;

public class MD5 {

    public static String hexdigest(String input)
    {
        try
        {
            return hexdigest(input.getBytes());
        }
        catch (Exception e)
        {

        }
        return null;
    }

    public static String hexdigest(byte[] input)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            byte[] digestBytes = messageDigest.digest();
            char[] hexChars = new char[32];
            int i = 0;
            // Each of the 16 digest bytes fills two slots, high nibble first, so byte 0xAB writes
            // 'a' and then 'b'.
            for (int j = 0; j < 16; j++)
            {
                int value = digestBytes[j];
                int next = i + 1;
                hexChars[i] = hexDigits[(0xF & value >>> 4)];
                i = next + 1;
                hexChars[next] = hexDigits[(value & 0xF)];
            }
            String str = new String(hexChars);
            return str;
        }
        catch (Exception e)
        {

        }
        return null;
    }

    private static final char[] hexDigits = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

}
