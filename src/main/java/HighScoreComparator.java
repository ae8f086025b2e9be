/*
 * Orders record store entries so higher scores come first, by reading the int at the start of each
 * record's bytes and comparing the two.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

public class HighScoreComparator implements RecordComparator{
    public int compare(byte[] rec1, byte[] rec2){
        // If a read throws, the exception is printed and that score stays 0, so an unreadable
        // record sorts like a zero score.
        int score1 = 0, score2 = 0;
        try{
            //Each record starts with its score
            score1 = new DataInputStream(new ByteArrayInputStream(rec1)).readInt();
            score2 = new DataInputStream(new ByteArrayInputStream(rec2)).readInt();
        }catch (Exception e){e.printStackTrace();}
        //The higher score comes first
        if (score1 > score2)
            return PRECEDES;
        else if (score1 < score2)
            return FOLLOWS;
        return EQUIVALENT;
    }
}
