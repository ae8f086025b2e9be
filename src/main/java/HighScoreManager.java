/*
 * Keeps up to ten score and name pairs in a record store, reads them into two parallel arrays, and
 * rewrites the whole store whenever a score is added. loadHighScore must run first because the
 * other methods use the arrays it creates. isHighScore finds where a score belongs and stores that
 * index in pos, which saveHighScore then uses for the insert, so the calls go load, check, save.
 * Each record holds an int score followed by a UTF name.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class HighScoreManager{
    //RecordStore
    RecordStore recordStore;
    RecordEnumeration enumeration;
    /**
     * Streams and buffers are kept as fields but only serve as scratch within one call.
     */
    ByteArrayOutputStream bos;
    ByteArrayInputStream bis;
    DataOutputStream dos;
    DataInputStream dis;
    byte[] data;
    /**
     * Insertion index left by the last isHighScore call and read by saveHighScore.
     */
    int pos;
    //Instantiate the comparator
    HighScoreComparator comparator = new HighScoreComparator();
	
    String[] names;
    int[] scores;
		
    public HighScoreManager(){}
	
    public void loadHighScore(){
	//Initialize the record store
	recordStore = null;
	enumeration = null;
	int count = 10;//Default to only ten high scores
        //Open the record store, create if one does not
        //exist
        try
        {
            recordStore = RecordStore.openRecordStore("WesternConflict", true);
	    // Records come back in the order the comparator gives, and the enumeration does not follow
	    // later changes.
	    enumeration = recordStore.enumerateRecords(null, comparator, false);
	} catch (Exception e){e.printStackTrace();}
	
	if (enumeration != null)
            enumeration.reset();
	    
        // At most ten records are read even if more are stored, and with no enumeration the arrays
        // are empty rather than null.
        if (enumeration == null)
            count = 0;
        else if (enumeration.numRecords() < count)
            count=enumeration.numRecords();
	
	//Initilize the array
	names = new String[count];
	scores = new int[count];
				
	if (count != 0){
            try{
                for (int i = 0; i < count; i++){
                    //Create ByteArrayInputStream 
                    bis = new ByteArrayInputStream(enumeration.nextRecord());
                    //Create DataInputStream
                    dis = new DataInputStream(bis);
                    //Read scores
                    scores[i] = dis.readInt();
                    //Read names
                    names[i] = dis.readUTF();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
	try
        {
            //Clean Up
            bis = null;
            dis = null;
            //Close RecordStore
            recordStore.closeRecordStore();
            recordStore = null;
            //Free the enumeration
            enumeration.destroy();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
    public void saveHighScore(String name, int score){
        // The new length is the old one plus one, capped at ten.
        int count = 10;
        if (names.length < 10)
            count = names.length + 1;
	
	String[] newNames = new String[count];
	int[] newScores = new int[count];
		
	if (names.length != 0){
            if (pos != 0){
                System.arraycopy(names, 0, newNames, 0, pos);
                System.arraycopy(scores, 0, newScores, 0, pos);
            }
			
            newNames[pos] = name;
            newScores[pos] = score;
			
            // Shifts the tail right by one. With a full list and pos 3, old 0..2 stay, the new
            // pair goes to 3, old 3..8 move to 4..9 (10-3-1 = 6 entries), and old 9 is dropped.
            if (pos != names.length){
                //When the list is full, the last element is dropped
                if (names.length == 10){
                    System.arraycopy(names, pos, newNames, pos + 1,(names.length - pos) - 1);
                    System.arraycopy(scores, pos, newScores, pos + 1,(scores.length - pos) - 1);
		}else{	
                    System.arraycopy(names, pos, newNames, pos + 1,(names.length - pos));
                    System.arraycopy(scores, pos, newScores, pos + 1,(scores.length - pos));
                }
            }
	}else{
            newNames[0] = name;
            newScores[0] = score;
	}
	
	names = newNames;
	scores = newScores;
	
	count--;
		
	try{
            //Delete existing RecordStore
            RecordStore.deleteRecordStore("WesternConflict");
            //Create a new RecordStore
            recordStore = RecordStore.openRecordStore("WesternConflict", true);
            //Add each score into the record store
            for (int i = count; i >= 0; i--){
                //Create ByteArrayOutputStream
		bos = new ByteArrayOutputStream();
		//Create DataOutputStream
		dos = new DataOutputStream(bos);
		//Write Scores
                dos.writeInt(scores[i]);
		//Write Names
                dos.writeUTF(names[i]);
		//Flush the stream
		dos.flush();
                //Get bytes
		data = bos.toByteArray();
		//Add record to RecordStore
		recordStore.addRecord(data, 0, data.length);
            }
            //Clean Up
            bos.close();
            bos = null;
            dos = null;
            //Close RecordStore
            recordStore.closeRecordStore();
            recordStore = null;
	}catch (Exception e){
            e.printStackTrace();
	}
    }
		
    public void resetHighScore()
    {
        //Clear Record Store
        try
        {
            RecordStore.deleteRecordStore("WesternConflict");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
    public String[] getNames(){
            return names;
    }
	
    public int[] getScores(){
            return scores;
    }
		
    /**
     * Returns the first index whose score is lower, so ties go after existing entries;
     * {500,300,100} with 200 gives 2. A lowest score is appended while fewer than ten are kept,
     * otherwise the result is -1. An empty list gives 0 without setting pos.
     */
    public int isHighScore(int score){
        if (scores.length == 0)
            return 0;
			
        for (int i = 0; i < scores.length; i++){
            if (score > scores[i]){
                pos=i;
                return i;
            }
        }
		
        if (scores.length < 10){
            pos=scores.length;
            return scores.length;
        }
	return -1;
    }
}
