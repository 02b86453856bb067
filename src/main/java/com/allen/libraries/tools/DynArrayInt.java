/*
 * Keeps a growable list of ints in an array whose used prefix has length size_count. Adds go
 * through checkAdd, which enlarges the array before each write. Reads and removals check the index
 * against size_count rather than the array length, and removals shift the tail left to close the
 * gap.
 */
package com.allen.libraries.tools;

public class DynArrayInt {
	private int size_count;
	private int[] data_All;
	
	public DynArrayInt(){
		this(10);
	}
	public DynArrayInt(int size){	
		data_All = new int[size];
	}
	public void addInt(int number){	
		checkAdd(size_count+1);
		data_All[size_count++] = number;	
	}
	
	public void addInt(int[] numbers){	
		for(int i=0;i<numbers.length;i++){
			addInt(numbers[i]);
		}		
	}
	// when full, doubles the capacity, keeping the contents in order
	private void checkAdd(int _size){
		int length_temp = data_All.length;
		if(_size > length_temp){
			int[] datas_Temp = data_All;
			// Math.max covers an empty starting array: with capacity 0, doubling still gives 0, so
			// the needed size 1 is used instead.
			data_All = new int[Math.max(length_temp*2, _size)];
			System.arraycopy(datas_Temp, 0, data_All, 0, size_count);
		}else{
			return;
		}
	}
	public int getInt(int index){
		if(index < 0 || index >= size_count){
			throw new IndexOutOfBoundsException("超出最大或最小索引值，无法取得数据");
		}else{
			return data_All[index];		
		}	
	}
	public String getIntToString(int index){
		if(index < 0 || index >= size_count){
			throw new IndexOutOfBoundsException("超出最大或最小索引值，无法取得数据");
		}else{
			String mm = data_All[index]+"";
			// Only one-character results are padded: 7 becomes "07", while -5 and 123 stay as they
			// are.
			if(mm.length()==1){
				mm = "0" + mm;
			}
			return mm;		
		}		
	}
	/**
	 * Formats the given array, not the list's contents, and ends every entry with a comma: {3, 12}
	 * gives "03,12,".
	 */
	public String getAllIntToString(int[] datas){
		String strResult = "";
		for(int i = 0;i < datas.length;i++){
			String mm = datas[i]+"";
			if(mm.length()==1){
				mm = "0" + mm;
			}
			strResult += mm +",";
		}
		return strResult;		
	}
	
	
	/**
	 * Removes only the first match; if the value is absent, nothing changes.
	 */
	public void remove(int number){
		for(int i=0;i<size_count;i++){
			if(data_All[i] == number){
				System.arraycopy(data_All, i+1, data_All, i, size_count-i-1);
				size_count--;
				break;
			}
		}	
	}	
	public void removeIndex(int index){
		if(index < 0 || index >= size_count){
			throw new IndexOutOfBoundsException("超出最大或最小索引值，无法删除数据");
		}else{
			System.arraycopy(data_All, index+1, data_All, index, size_count-index-1);
			size_count--;		
		}
			
	}	
	public int getSize(){
		return size_count;
	}
	
	public int[] getAllInt(){
		int[] data_Temp = new int[size_count];
		System.arraycopy(data_All, 0, data_Temp, 0, size_count);
		return data_Temp;
	}
	public String[] getAllIntToString(){
		int[] data_Temp = this.getAllInt();
		String[] data_String = new String[data_Temp.length];
		for(int i = 0;i < data_String.length;i++){
			data_String[i] = String.valueOf(data_Temp[i]);
			
		}
		return data_String;
	}
	
	
	
	public void removeAll(){
		// Capacity goes back to 10 whatever size the list was built with.
		data_All = new int[10];
		size_count = 0;	
	}
	public static void main(String[] args) {
		DynArrayInt s = new DynArrayInt();
		for(int i = 0;i<10;i++){
			s.addInt(i);
		}
		// The eleventh add exceeds capacity 10 and grows the array to 20.
		s.addInt(10);
	
		for(int i=0;i<s.getAllInt().length;i++){
			System.out.println(s.getAllInt()[i]);
		}
	}
}
